/*
 * Shows the splash screen, sizes its logos and warns with a toast when there is no network. It
 * then builds a remote config URL and hands it to AdsSplashUtils, which calls back through
 * SplashInterface. The callback preloads a native ad for whichever screen comes next, and when
 * told to move on it reads two API tokens from Firestore into AdsVariable before calling
 * nextactivity. Routing is checked in a fixed order: language choice first, then the guide, then
 * subscription and premium settings decide between MainActivity and PurchaseActivity.
 */
package com.fenneto.aienlarge.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.fenneto.aienlarge.AD.AdsPreloadUtils
import com.fenneto.aienlarge.AD.AdsSplashUtils
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.databinding.ActivitySplashBinding
import com.fenneto.aienlarge.info.InfoActivity
import com.fenneto.aienlarge.language.BOOKER_SpManager
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.language.LanguageActivity
import com.fenneto.aienlarge.purchase.PurchaseActivity
import com.fenneto.aienlarge.Utils.HelperResizer

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so the binding views being resized already exist.
        setResizer()

        Log.d("miimx1", "onCreate: " +AdsVariable.SubscriptionCheck+",, "+ !AdsVariable.SubscriptionCheck.equals("1"))
        // Only a toast is shown; startup goes on even when offline.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, resources.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
        }
        // The package name is placed between the resource prefix and a fixed suffix, so for this
        // package the URL ends in "com.fenneto.aienlarge_v6_0.txt".
        val srvLink = resources.getString(R.string.srv_link) + packageName + "_v6_0.txt"

        AdsSplashUtils(this, this, srvLink,
            object : AdsSplashUtils.SplashInterface {
                override fun nextActivity() {

                    // Fetching data from firebase
                    val database: FirebaseFirestore = FirebaseFirestore.getInstance()
                    val documentRef: DocumentReference = database.collection("api_key").document("key")
                    // Every branch of the complete listener calls nextactivity, so routing goes
                    // ahead whether or not the tokens arrive; on failure the tokens keep whatever
                    // values they already had.
                    documentRef.get().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val documentSnapshot = task.result
                            if (documentSnapshot != null) {
                                // getString returns null when the field is missing, so a token can
                                // be set to null here.
                                AdsVariable.APiTokenEnlarge = documentSnapshot.getString("api_enlarge")
                                AdsVariable.APiTokenExpand = documentSnapshot.getString("api_expand")
                                nextactivity()
                            } else {
                                nextactivity()
                            }
                        } else {
                            nextactivity()
                        }
                    }.addOnFailureListener { exception ->
                        // Log the failure; the complete listener still moves on
                        Log.d("DevLog123", "onCreate: " + exception.message)

                    }
                }

                // Mirrors the first two checks in nextactivity, so the preloaded native ad belongs
                // to the screen that will open; once both language and guide are done, nothing is
                // preloaded.
                override fun callNativePreload() {
                    if (!BOOKER_SpManager.getLanguageSelected()) {
                        // Both ad ids must differ from "11"; if either equals it, no preload
                        // happens and the shared preload object keeps its earlier value.
                        if (!AdsVariable.native_language.equals("11") && !AdsVariable.native_language_high.equals("11")) {
                            AdsVariable.adsPreloadUtilsLanguage = AdsPreloadUtils(this@SplashActivity)
                            AdsVariable.adsPreloadUtilsLanguage.callPreloadSmallNativeDouble(AdsVariable.native_language, AdsVariable.native_language_high)
                        }
                    } else if (!BOOKER_SpManager.getGuideCompleted()) {
                        if (!AdsVariable.native_intro.equals("11") && !AdsVariable.native_intro_high.equals("11")) {
                            AdsVariable.adsPreloadUtilsIntro = AdsPreloadUtils(this@SplashActivity)
                            AdsVariable.adsPreloadUtilsIntro.callPreloadSmallNativeDouble(AdsVariable.native_intro, AdsVariable.native_intro_high)
                        }
                    }
                }
            })
    }

    fun setResizer() {
        HelperResizer.getheightandwidth(this@SplashActivity)
        HelperResizer.setSize(binding.splashLogo, 962, 963, true)
        HelperResizer.setSize(binding.ivAppLogo,509,244,true)
    }

    /**
     * Each branch calls finish after starting the next screen, so Back does not return to the
     * splash.
     */
    fun nextactivity() {
        if (!BOOKER_SpManager.getLanguageSelected()) {
            val intent = Intent(this, LanguageActivity::class.java)
            // The "from" extra of 1 tells LanguageActivity it was opened from the splash.
            intent.putExtra("from", 1)
            startActivity(intent)
            finish()
        } else if (!BOOKER_SpManager.getGuideCompleted()) {
            val intent = Intent(this, InfoActivity::class.java)
            startActivity(intent)
            finish()
        } else {
                Log.d("Hello", BOOKER_SpManager.getGuideCompleted().toString())
                // A SubscriptionCheck of "1" goes straight to MainActivity without checking
                // premiumScreen.
                if (AdsVariable.SubscriptionCheck.equals("1")) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    // Without a subscription, a premiumScreen of "1" still skips the purchase
                    // screen.
                    if (AdsVariable.premiumScreen.equals("1")) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                    val intent = Intent(this, PurchaseActivity::class.java)
                    // The "splash" extra marks that PurchaseActivity was reached during startup.
                    intent.putExtra("splash", true)
                    startActivity(intent)
                    finish()
                    }
                }
            }
        }

    //check the availability of network
    fun isNetworkAvailable(): Boolean {
        // activeNetworkInfo is null when no network is active, which makes this return false.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
