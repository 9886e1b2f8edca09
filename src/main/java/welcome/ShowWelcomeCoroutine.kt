package welcome

import com.lanvirex.fanyi.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The welcome flow of the splash screen: waits DELAY_TIME, then opens the main screen. */
class ShowWelcomeCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SplashActivity.DELAY_TIME)
        activity.goMain()
    }
}
