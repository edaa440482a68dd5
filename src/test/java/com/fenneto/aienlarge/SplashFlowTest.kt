package com.fenneto.aienlarge

import com.fenneto.aienlarge.activity.SplashActivity
import com.fenneto.aienlarge.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    @Before
    fun server() = TestSupport.startServer()

    @Test
    fun firstStartOpensTheLanguageList() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = TestSupport.nextStarted()!!
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("from", -1))
    }
}
