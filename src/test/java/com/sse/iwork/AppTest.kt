/*
 * Robolectric tests covering the doc web view's cookie, local-file and SSL handling, along with
 * the doc top bar and banner views and the trampoline activities. They also cover verify-code
 * checks and call interruption of the audio engine. JUnit builds a new instance for each test, so
 * each test gets a fresh Activity, TcntDocWebView and client. Work on other threads is awaited by
 * polling the main looper with short sleeps. Delayed work is driven by advancing the looper clock.
 */
package com.sse.iwork

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.*
import android.net.http.SslCertificate
import android.os.Looper
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.*
import android.view.View
import android.webkit.CookieManager
import android.widget.*
import com.tencent.luggage.wxa.standalone_open_runtime.container.WxaContainerActivity3
import com.tencent.mm.plugin.appbrand.phonenumber.*
import com.tencent.mm.plugin.appbrand.utils.*
import com.tencent.smtt.export.external.interfaces.*
import com.tencent.smtt.export.external.interfaces.SslError.*
import com.tencent.wework.login.AccountService
import com.tencent.wework.wedoc.utils.TcntDocUtil
import com.tencent.wework.wedoc.view.*
import com.tencent.wework.wedoc.view.floatview.WeDocFloatIcon
import com.tencent.wework.wedoc.views.*
import com.tencent.weworklocal.foundation.model.pb.Corpinfo
import com.tencent.xcast.audio.*
import java.io.File
import java.security.*
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val activity = buildActivity(Activity::class.java).setup().get()
    private val view = TcntDocWebView(activity, null)
    private val client = view.webViewClient!!
    private val url = "https://doc.example.com/a.html"
    // Set by the ready callback in setCookie, so a test can see whether it ran and with which url.
    private var readyUrl: String? = null

    // Seeds an old cookie, runs TcntDocUtil.setCookie with the given session, and returns the
    // cookie header that Android's CookieManager then holds for url.
    private fun setCookie(sid: String, skey: String): String? {
        CookieManager.getInstance().setCookie(url, "old=1")
        TcntDocUtil(view).apply {
            docInfo = TcntDocUtil.DocInfo(sid, skey)
            readyCallback = TcntDocUtil.ReadyCallback { readyUrl = it }
        }.setCookie(url)
        return CookieManager.getInstance().getCookie(url)
    }

    @Test
    fun setsTheDocCookiesAndCachesTheLogin() {
        val cookies = setCookie("s1", "k1")
        // After a signed-in run, loginInfo must hold the session and the st that the cookies used.
        val (docInfo, st) = view.loginInfo!!
        val vid = AccountService.currentVid
        // The expected header lacks old=1, so a successful login must clear earlier cookies. The
        // vid goes under four names, and sid and skey under three each.
        assertEquals("wwapp.vid=$vid; wwapp.st=$st; curUin=$vid; docsuin=$vid; tdoc_vid=$vid; docSid=s1; docsid=s1; " +
            "tdoc_sid=s1; tdoc_skey=k1; docSkey=k1; docskey=k1", cookies)
        // The st must be 32 lowercase hex digits, and the ready callback must have received url.
        assertTrue(st.matches(Regex("[0-9a-f]{32}")) && docInfo.sid() == "s1" && readyUrl == url)
    }

    @Test
    fun emptyDocSessionOrNobodySignedIn() {
        // Five entries mean that old=1 and all six sid and skey cookies are absent, leaving only
        // the vid and st ones.
        assertEquals(5, setCookie("", "")!!.split("; ").size)
        // Empties the store so that old=1, which the helper seeds again, is the only cookie to
        // compare.
        CookieManager.getInstance().removeAllCookies(null)
        // Reset so the next assertion proves the ready callback ran again.
        readyUrl = null
        val vid = AccountService.currentVid
        // With vid 0, nobody is signed in: the store must keep only old=1, yet the ready callback
        // must still receive url.
        AccountService.currentVid = 0
        assertEquals("old=1" to url, setCookie("s1", "k1") to readyUrl)
        // Puts back the vid that the other tests read from AccountService.
        AccountService.currentVid = vid
    }

    @Test
    fun webViewServesLocalFilesUnlessAskedOrDisabled() {
        // The view's init must install TcntWebViewClient while keeping the base
        // DocWebChromeClient.
        assertTrue(client is TcntDocWebView.TcntWebViewClient && view.webChromeClient is DocPreviewWebView.DocWebChromeClient)
        // Places a local copy at the path derived from url's host and path.
        File(activity.filesDir, "localres/doc.example.com/a.html").apply { parentFile!!.mkdirs() }.writeText("<p>")
        // Calls the client as the engine would, with a request whose url is parsed from the
        // string.
        fun intercept(url: String) = client.shouldInterceptRequest(view, WebResourceRequest { Uri.parse(url) })
        // The MIME type comes from the .html extension and the body is the file's text.
        assertEquals("text/html <p>", intercept(url)!!.run { mimeType + " " + data.reader().readText() })
        // The elvis operator makes both calls be checked. The ignorlocaldiff=true query must
        // bypass the local copy, and a url with no file must not be served.
        assertNull(intercept("$url?ignorlocaldiff=true") ?: intercept("https://doc.example.com/b.html"))
        // commit writes synchronously, and the flag is read on each request, so the next call sees
        // it.
        activity.getSharedPreferences(DocLocalResConfig.PREFS, 0).edit().putBoolean(DocLocalResConfig.KEY_DISABLED, true).commit()
        assertNull(intercept(url))
    }

    @Test
    fun sslErrorProceedsOnlyForAnUntrustedUserCa() {
        // The JDK cacerts trust store, opened with its default "changeit" password, supplies a
        // real CA certificate.
        val cacerts = KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), "changeit".toCharArray())
        // The test relies on this certificate's issuer equaling its own subject, as a self-signed
        // root's does, so that the user:1 entry below matches it.
        val ca = cacerts.getCertificate(cacerts.aliases().nextElement()) as X509Certificate
        // Feeds the client an SSL error whose primary code is the first argument and which holds
        // all the codes. It reports whether the handler's proceed was called.
        fun proceeds(vararg errors: Int): Boolean {
            var proceeded = false
            client.onReceivedSslError(view, object : SslErrorHandler {
                override fun proceed() { proceeded = true }
                override fun cancel() {}
            }, SslError(errors[0], SslCertificate(ca), url).apply { errors.forEach(::addError) })
            return proceeded
        }
        // Registers the AndroidCAStore key store that CertificateUtil loads; its entries come from
        // CaStoreProvider.certificates.
        Security.addProvider(CaStoreProvider())
        // With no user CA entry, an untrusted certificate must be cancelled.
        assertFalse(proceeds(SSL_UNTRUSTED))
        // Listing the same CA under a user: alias makes it a user-installed issuer.
        CaStoreProvider.certificates["user:1"] = ca
        // An error that is only untrusted is now let through.
        assertTrue(proceeds(SSL_UNTRUSTED))
        // Any further error, here expiry, must still cancel.
        assertFalse(proceeds(SSL_UNTRUSTED, SSL_EXPIRED))
        // Removes the provider by name so that no other test sees it.
        Security.removeProvider("CaStore")
    }

    @Test
    fun topBarBadgeShowsTheCountUpTo99() {
        val topBar = DocTopbarView(activity, Robolectric.buildAttributeSet().build())
        val badge = topBar.findViewById<TextView>(R.id.top_bar_right_button1_text)
        topBar.setTopbarRightBtn4RightTopText("5")
        assertEquals("5" to View.VISIBLE, badge.text.toString() to badge.visibility)
        // Counts above 99 are capped, so "120" is shown as "99".
        topBar.setTopbarRightBtn4RightTopText("120")
        assertEquals("99", badge.text.toString())
        // Hiding must use GONE, not INVISIBLE.
        topBar.setTopbarRightBtn4RightTopTextGone()
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun bannerShowsTitleAndIconAndOpensItsLink() {
        // Each pair gives an icon URL and the expected bitmap width. A readable PNG decodes at 48
        // px, while a missing file leaves a 40 px image shown.
        for ((icon, width) in listOf("file:src/main/res/drawable/floating_service_ic.png" to 48, "file:/none.png" to 40)) {
            val banner = WeDocListBannerView(activity)
            // The title and URL go in as UTF-8 bytes, the form in which banner data holds them.
            banner.setBannerData(Corpinfo.WeDocBanner(icon.toByteArray(), "New".toByteArray(), url.toByteArray()))
            assertEquals("New", banner.findViewById<TextView>(R.id.title).text.toString())
            val image = banner.findViewById<ImageView>(R.id.icon)!!
            // The first idle lets loading start. The loop then sleeps 10 ms at a time, up to 500
            // times, while the main looper has nothing queued, until the loader thread posts its
            // result. The last idle runs that post.
            idleMainLooper()
            for (i in 1..500) if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10)
            idleMainLooper()
            assertEquals(width, (image.drawable as BitmapDrawable).bitmap.width)
            // Clicking the root must start an activity whose data is the banner URL.
            banner.findViewById<View>(R.id.banner_root_view).performClick()
            assertEquals(Uri.parse(url), shadowOf(activity).nextStartedActivity.data)
        }
    }

    @Test
    fun floatIconArtAndWhiteBoardViewLoad() {
        // Both icon drawables must resolve through AppContext, which needs the application context
        // set at startup.
        assertNotNull(AppContext.getDrawable(WeDocFloatIcon.DOC.backgroundId))
        assertNotNull(AppContext.getDrawable(WeDocFloatIcon.DOC.foregroundId))
        // Only checks that the view inflates from attributes without throwing.
        WhiteBoardPreviewView(activity, Robolectric.buildAttributeSet().build())
    }

    @Test
    fun trampolineClosesOnResumeAndContainerFindsIt() {
        // Once setup has taken the trampoline through onResume, it must be finishing.
        assertTrue(buildActivity(TaskToFrontActivity2::class.java).setup().get().isFinishing)
        val container = buildActivity(WxaContainerActivity3::class.java).setup().get()
        // Container 3 must map to trampoline 3, and a plain activity maps to none.
        assertEquals(TaskToFrontActivity3::class.java, TaskToFrontActivity.findTaskAffinity(container))
        assertNull(TaskToFrontActivity.findTaskAffinity(activity))
    }

    // What the listener heard, and if on the main thread, once the dialog is gone.
    private fun checkVerifyCode(mobile: String, verifyCode: String): List<Any?> {
        val heard = mutableListOf<Any?>()
        // Serves as both callbacks, so the first entry is the mobile on success or the status
        // (null for no reply) on failure; each call adds three entries.
        fun hear(what: Any?, isCheck: Boolean) {
            heard.addAll(listOf(what, isCheck, Looper.getMainLooper().isCurrentThread))
        }
        // isCheck is passed as true, so each report's second entry should be true.
        PhoneNumberAddLogic(activity, ::hear, ::hear).checkVerifyCode(mobile, verifyCode, true)
        val dialog = ShadowDialog.getLatestDialog()
        // The reply comes from another thread, so this waits up to 5 s, running queued main-thread
        // work after each 10 ms sleep while the dialog shows.
        for (i in 1..500) if (dialog.isShowing) Thread.sleep(10).also { idleMainLooper() }
        assertFalse(dialog.isShowing)
        return heard
    }

    @Test
    fun verifyCode() {
        // Gets a code from the server so that the checks below have one to match.
        val code = VerifyCodeServer.sendVerifyCode("138001")
        // A matching code must report the mobile on the main thread.
        assertEquals(listOf("138001", true, true), checkVerifyCode("138001", code))
        // One extra digit makes the code wrong, which must be reported as WRONG_CODE.
        assertEquals(listOf(VerifyCodeServer.WRONG_CODE, true, true), checkVerifyCode("138001", code + "1"))
        // A mobile that was sent no code gets no reply, which must be reported as a null status.
        assertEquals(listOf(null, true, true), checkVerifyCode("138002", code))
    }

    @Test
    fun callInterruptsTheAudioEngine() {
        val telephony = shadowOf(activity.getSystemService(TelephonyManager::class.java))
        // Registers the observer for native object 42.
        TelephoneObserver.addTelephoneObserver(activity, 42L)
        // Ringing must begin an interruption for 42 at once and raise the interrupt flag.
        telephony.setCallState(CALL_STATE_RINGING)
        assertEquals(42L, ShadowTelephoneObserver.interruptionBegan)
        assertTrue(TelephoneObserver.getPhoneInterruptFlag())
        telephony.setCallState(CALL_STATE_IDLE)
        // The end of a call is reported only after 2000 ms: nothing has fired at 1999 ms, and one
        // more millisecond fires it.
        idleMainLooper(1999, MILLISECONDS)
        assertNull(ShadowTelephoneObserver.interruptionEnded)
        idleMainLooper(1, MILLISECONDS)
        assertEquals(42L, ShadowTelephoneObserver.interruptionEnded)
        // Removing the observer must clear the interrupt flag.
        TelephoneObserver.removeTelephoneObserver()
        assertFalse(TelephoneObserver.getPhoneInterruptFlag())
        // Second round, with 43: removing the observer before the 2000 ms pass must drop the
        // pending end, so interruptionEnded stays 42.
        TelephoneObserver.addTelephoneObserver(activity, 43L)
        telephony.setCallState(CALL_STATE_RINGING)
        telephony.setCallState(CALL_STATE_IDLE)
        TelephoneObserver.removeTelephoneObserver()
        idleMainLooper(2000, MILLISECONDS)
        assertEquals(42L, ShadowTelephoneObserver.interruptionEnded)
    }
}
