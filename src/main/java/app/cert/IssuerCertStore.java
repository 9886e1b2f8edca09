/*
 * Indexes CA certificates by subject name so that, given a certificate, the CA whose public key
 * verifies its signature can be found. The constructor builds the index once.
 * findByIssuerAndSignature looks up candidates by the certificate's issuer name, then tries each
 * candidate's key in insertion order. Equality and hash code depend only on the index contents.
 */
package app.cert;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class IssuerCertStore implements TrustRootIndex {
	/**
	 * Maps each subject principal to an insertion-ordered set of CA certificates with that
	 * subject; equal certificates passed twice collapse into one entry.
	 */
	public final LinkedHashMap issuerCerts;

	public IssuerCertStore(X509Certificate... caCerts) {
		Intrinsics.checkNotNullParameter(caCerts, "caCerts");
		// Index the CA certificates by their subject
		LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> issuerCerts = new LinkedHashMap();
		int nCaCerts = caCerts.length;
		for (int i = 0; i < nCaCerts; i++) {
			X509Certificate caCert = caCerts[i];
			X500Principal subject = caCert.getSubjectX500Principal();
			Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
			LinkedHashSet set = (LinkedHashSet) issuerCerts.get(subject);
			// The first certificate seen for a subject creates its set; later ones with the same
			// subject join it.
			if (set == null) {
				set = new LinkedHashSet();
				issuerCerts.put(subject, set);
			}
			//noinspection unchecked
			set.add(caCert);
		}
		this.issuerCerts = issuerCerts;
	}

	@Override
	public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
		X500Principal issuerPrincipal = cert.getIssuerX500Principal();
		// Get the set of all candidate certificates for this particular issuer
		Iterable certs = (Set<X509Certificate>) issuerCerts.get(issuerPrincipal);
		// No CA has a subject equal to this issuer, so no signature check is attempted.
		if (certs == null) {
			return null;
		}
		X509Certificate found = null;
		for (Object element : certs) {
			X509Certificate maybeCacert = (X509Certificate) element;
			// verify throws when the key does not match or checking fails; any exception just
			// moves on to the next candidate. With two CAs sharing a subject but holding different
			// keys, the first is skipped if its key fails and the second is returned.
			try {
				cert.verify(maybeCacert.getPublicKey());
				found = maybeCacert;
				break;
			} catch (Exception e) {
				continue;
			}
		}
		// The first candidate whose key verifies the certificate, or null if none does
		return found;
	}

	@Override
	public final boolean equals(Object obj) {
		// Two stores are equal when their subject-to-certificates maps are equal, regardless of
		// the order the certificates were given.
		return obj == this || obj instanceof IssuerCertStore && Intrinsics.areEqual(((IssuerCertStore) obj).issuerCerts, this.issuerCerts);
	}

	@Override
	public final int hashCode() {
		return this.issuerCerts.hashCode();
	}
}
