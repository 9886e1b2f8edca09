/*
 * Checks that IssuerCertStore chooses an issuer by verifying the leaf's signature, not by subject
 * name alone. Two CAs share the common name "Root", and only the one that signed the leaf may be
 * returned. A store holding only the impostor must give null, and OkHttp's chain cleaner uses the
 * store to build the chain leaf, then root.
 */
package app.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;

public class IssuerCertStoreTest {
    @Test
    public void findsTheIssuerWhoseKeyVerifiesNotASameSubjectImpostor() throws Exception {
        HeldCertificate root = new HeldCertificate.Builder().commonName("Root").certificateAuthority(0).build();
        // Has the same subject as root but its own key pair, so its key cannot verify the leaf's
        // signature.
        HeldCertificate impostor = new HeldCertificate.Builder().commonName("Root").certificateAuthority(0).build();
        HeldCertificate leaf = new HeldCertificate.Builder().commonName("leaf").signedBy(root).build();

        IssuerCertStore store = new IssuerCertStore(impostor.certificate(), root.certificate());
        assertEquals(root.certificate(), store.findByIssuerAndSignature(leaf.certificate()));
        // Matching the issuer name alone is not enough: the impostor's name matches, yet the
        // lookup must give null.
        assertNull(new IssuerCertStore(impostor.certificate()).findByIssuerAndSignature(leaf.certificate()));
        // OkHttp's chain cleaner builds the chain up to the trusted root through it.
        assertEquals(Arrays.asList(leaf.certificate(), root.certificate()),
                new BasicCertificateChainCleaner(store).clean(Collections.singletonList(leaf.certificate()), "leaf"));
    }
}
