/*
 * Robolectric tests for SDK init, for the coupon verify scheme flow against a mock server, and for
 * visibility-gated view events. The coupon test queues three server replies, which the first three
 * requests consume in order. It then checks the toast that each scheme dispatch ends with.
 */
import android.net.Uri
import android.view.View
import app.view.ViewRunnableListener
import com.fshows.android.foundation.gears.FsKeychains
import com.fshows.android.stark.extensions.HashingExt
import com.fshows.android.stark.scheme.SchemeDispatcher
import com.renrato.nova.sdk.*
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class NovaSdkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun initKeepsConfig() {
        val config = NovaSdkConfig()
        NovaSdkInitializer.init(app, config)
        // A second init without a config must keep the first config.
        NovaSdkInitializer.init(app)
        assertSame(config, NovaSdkInitializer.getSdkConfig())
        assertTrue(NovaSdkInitializer.screenWidth > 0)
    }

    private fun verify(query: String): String? {
        ShadowToast.reset()
        SchemeDispatcher.dispatch(app, Uri.parse("nova://couponVerify?channel=$query"))
        // Polls up to 300 times, 20 ms apart, idling the main looper so that Volley's posted
        // callbacks can run and show their toast.
        repeat(300) { if (ShadowToast.getTextOfLatestToast() == null) Thread.sleep(20).also { ShadowLooper.idleMainLooper() } }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test fun verifyCoupon() {
        val server = MockWebServer().apply {
            enqueue(MockResponse().setBody("""{"success":true}"""))
            enqueue(MockResponse().setBody("""{"success":false,"errorCode":"E","errorMessage":"已核销"}"""))
            enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        }
        // The salt is stored so that the sign can be recomputed below.
        FsKeychains.setKeychainItemValue("nova-sdk.salt", "s")
        NovaSdkInitializer.init(app, NovaSdkConfig("${server.url("/")}"))
        assertEquals("支付宝券核销成功", verify("ALIPAY&code=c"))
        val sent = server.takeRequest()
        assertEquals("""/coupon/verify{"channel":"ALIPAY","code":"c"}""", sent.path + sent.body.readUtf8())
        // Rebuilds the signed JSON from the sent nonce and timestamp headers, and its MD5 must
        // match the sign header.
        val signed = """{"content":"{\"channel\":\"ALIPAY\",\"code\":\"c\"}","nonce":"${sent.getHeader("nonce")}","salt":"s","timestamp":"${sent.getHeader("timestamp")}"}"""
        assertEquals(HashingExt.md5(signed), sent.getHeader("sign"))
        assertEquals("已核销", verify("MEITUAN&code=c"))
        // The third queued reply is an HTTP 500.
        assertEquals("服务器开小差了，请稍后重试", verify("MEITUAN&code=c"))
        // An unknown channel is rejected before sending, so the request count stays at 3.
        assertEquals("核销参数错误", verify("X&code=c"))
        assertEquals(3, server.requestCount)
        server.shutdown()
        // With the server shut down, the connection fails and gives the no-network message.
        assertEquals("当前无网络，请打开网络后重试", verify("MEITUAN&code=c"))
    }

    @Test fun viewEventRunsOnlyWhenVisible() {
        var runs = 0
        val listener = ViewRunnableListener { runs++ }
        listener.onViewEvent(View(app), "click")
        listener.onViewEvent(View(app).apply { visibility = View.GONE }, "click")
        assertEquals(1, runs)
    }
}
