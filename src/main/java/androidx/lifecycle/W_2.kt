/*
 * Runs one of several no-argument bodies, chosen by kind, each casting arg to the type it needs.
 * The bodies resolve a ValueHolder, build a ShimmerController, inflate and bind a settings item,
 * finish an activity, read an intent flag, or produce a list. Kinds 7 and 8, and any kind not
 * matched in invoke, go through resolveList. That method returns arg as a list, calls arg as a
 * function, or reads peer certificates from a LiveConnection handshake. If arg is not the type the
 * chosen kind expects, the cast throws ClassCastException.
 */
package androidx.lifecycle

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import com.google.android.material.divider.MaterialDivider
import com.gzd.md.settings.view.SettingsCommItemLayout
import com.lanvirex.fy.main.FyMainActivity
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity

import connection.LiveConnection
import effect.ShimmerController
import holder.ValueHolder
import itembinding.SettingsItemBinding
import kotlin.jvm.internal.Lambda
import shimmer.ShimmerHost
import vm.ModelProvider

import java.io.File
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

// Several small lambda bodies share this class; [kind] selects which one runs on [arg].
class W_2(val kind: Int, val arg: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * The result type depends on kind: kind 4 gives a SettingsItemBinding, kind 5 gives Unit and
     * kind 6 gives a Boolean. Kinds 0 and 2, and any kind above 8, fall to resolveList's last
     * branch, which expects a LiveConnection.
     */
    override fun invoke(): Any? =
        when (kind) {
            1 -> (arg as ValueHolder).resolve()
            3 -> ShimmerController(arg as ShimmerHost)
            4 -> run {
                val o = arg as SettingsCommItemLayout
                // The layout is inflated with the item itself as parent, so the child lookups
                // below search inside it. The lookups run in a fixed order, and the first one that
                // returns null decides which ID is reported.
                LayoutInflater.from(o.getContext()).inflate(2131427453, o)
                val ivMore = ViewBindings.findChildViewById<AppCompatImageView>(o, 2131230805)
                if (ivMore != null) {
                    val s = ViewBindings.findChildViewById<MaterialDivider>(o, 2131230900)
                    if (s != null) {
                        val ivIcon = ViewBindings.findChildViewById<ImageView>(o, 2131230974)
                        if (ivIcon != null) {
                            val tvContent = ViewBindings.findChildViewById<TextView>(o, 2131231165)
                            if (tvContent != null) {
                                val tvMore = ViewBindings.findChildViewById<TextView>(o, 2131231236)
                                if (tvMore != null) {
                                    val tvTips = ViewBindings.findChildViewById<TextView>(o, 2131231275)
                                    if (tvTips != null) {
                                        return@run SettingsItemBinding(
                                            o,
                                            ivMore,
                                            s,
                                            ivIcon,
                                            tvContent,
                                            tvMore,
                                            tvTips
                                        )
                                    } else {
                                        2131231275
                                    }
                                } else {
                                    2131231236
                                }
                            } else {
                                2131231165
                            }
                        } else {
                            2131230974
                        }
                    } else {
                        2131230900
                    }
                } else {
                    // Each else branch yields the ID of the child that was missing, and let turns
                    // it into a NullPointerException. The message names that ID by its resource
                    // name.
                    2131230805
                }.let { throw NullPointerException("Missing required view with ID: ".plus(o.getResources().getResourceName(it))) }
            }
            5 -> (arg as FyMainActivity).finish()
            // Gives false when the launching intent carries no forCamera extra.
            6 -> (arg as JaldeLixActivity).intent.getBooleanExtra("forCamera", false)
            7 -> resolveList()
            8 -> resolveList()
            else -> resolveList()
        }

    @Suppress("UNCHECKED_CAST")
    fun resolveList(): List<*> =
        when (kind) {
            7 -> arg as List<*>
            // arg must be a function that returns a List. An SSLPeerUnverifiedException from it
            // becomes an empty list, while any other exception propagates.
            8 -> try { (arg as () -> Any?).invoke() as List<*> } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
            else -> {
                // If handshake() returns null, !! throws a NullPointerException. Each peer
                // certificate is then cast to X509Certificate, so a certificate of another type
                // throws ClassCastException.
                val certs: Iterable<java.security.cert.Certificate> = (arg as LiveConnection).handshake()!!.peerCertificates
                certs.map { cert: java.security.cert.Certificate -> cert as X509Certificate }
            }
        }
}
