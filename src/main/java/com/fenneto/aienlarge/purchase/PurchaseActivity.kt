/*
 * Runs a purchase screen for two products, "ai_enlarge_99" (the first card) and "ai_enlarge_219"
 * (the second card), and buys the selected one through an IapConnector. onCreate resets the saved
 * subscription state and registers a purchase listener. Prices, purchases and restores then arrive
 * through that listener, which updates the owned-plan flags. The weekcheck/monthcheck pair is the
 * user's current choice: it sets which card is highlighted and which product the buy button
 * requests. Leaving the screen goes either to MainActivity, when the screen was opened from the
 * splash, or through an ad gate counted in AdsVariable.purchaseFlag.
 */
package com.fenneto.aienlarge.purchase

import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.aemerse.iap.PurchaseServiceListener
import com.fenneto.aienlarge.AD.AdsLoadUtil
import com.fenneto.aienlarge.AD.AdsVariable
import com.fenneto.aienlarge.R
import com.fenneto.aienlarge.Utils.Sharef
import com.fenneto.aienlarge.activity.MainActivity
import com.fenneto.aienlarge.activity.PrivacyPolicyActivity
import com.fenneto.aienlarge.databinding.ActivityPurchaseBinding
import com.fenneto.aienlarge.language.BaseActivity
import com.fenneto.aienlarge.purchase.inAppBilling.InAppBillingSpHelp
import com.fenneto.aienlarge.purchase.inAppBilling.InAppBillingUtils
import com.fenneto.aienlarge.purchase.inAppBilling.InAppUtilsjava
import com.fenneto.aienlarge.Utils.HelperResizer

class PurchaseActivity : BaseActivity() {

    lateinit var binding : ActivityPurchaseBinding

    /**
     * currentWeek and currentMonth record the plan the user already owns; they are set only by the
     * purchase and restore callbacks, and there is no path that clears them.
     */
    var currentWeek : Boolean = false
    /**
     * weekcheck and monthcheck are the current card selection; the card listeners keep exactly one
     * of them true, and month starts selected to match selectionmonthly() in onCreate.
     */
    var weekcheck : Boolean = false
    var monthcheck  : Boolean = true
    var currentMonth  : Boolean = false
    var activityCall: String? = null
    var getActivityCall: String? = null
    var pagerpos = 0
    var myEdit: SharedPreferences.Editor? = null
    var isSplash : Boolean = false
    var iapConnector: IapConnector? = null
    var inAppUtilsjava: InAppUtilsjava? = null
    var inAppBillingUtils: InAppBillingUtils? = null
    var inAppBillingSpHelp: InAppBillingSpHelp? = null
    var weekPlan : Boolean = false
    var monthPlan : Boolean = false
    /**
     * Holds the last purchased or restored item; isSub only becomes true in the same callbacks
     * that assign it, so Purchase() can dereference it whenever isSub is set.
     */
    var purchaseInfos: DataWrappers.PurchaseInfo? = null
    var isSub : Boolean = false
    var headsUp: Dialog? = null
    var sku: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setResizer()
        // Posts to the main thread's looper, because onCreate runs there, so the close button
        // stays hidden for 3000 ms after the screen opens.
        android.os.Handler().postDelayed({
            binding.cancel.visibility = View.VISIBLE
        },3000)
        // Paints the month card as selected, matching the initial monthcheck = true.
        selectionmonthly()
        binding.cancel.setOnClickListener{
            // Stores 99 through Sharef.CurrentCoins before leaving, the same value a purchase of
            // ai_enlarge_99 stores.
            Sharef.CurrentCoins(this@PurchaseActivity, 99)
            onBackPressed()
        }
        inAppBillingSpHelp = InAppBillingSpHelp.getInstance(this@PurchaseActivity)
        inAppBillingUtils = InAppBillingUtils(this@PurchaseActivity)
        isSplash = intent.getBooleanExtra("splash", false)
        weekPlan = false
        monthPlan = false
        inAppUtilsjava = InAppUtilsjava()

        iapConnector = inAppUtilsjava!!.getIapConnector(applicationContext)
        // The observer is tied to this activity's lifecycle; each true value queries existing
        // purchases, and a null or false value does nothing.
        inAppUtilsjava!!.isBillingClientConnected.observe(
            this@PurchaseActivity
        ) { aBoolean: Boolean? ->
            if (aBoolean == true) {
                if (iapConnector != null) {
                    iapConnector!!.callQueryPurchases()
                }
            }
        }

            // Clears the saved subscription state on every open; only onProductPurchased or
            // onProductRestored set it back to true.
            inAppBillingUtils!!.saveSubscriptionState(false)

        if (iapConnector != null) {
            iapConnector!!.addPurchaseListener(object : PurchaseServiceListener {
                // Both price keys must be present: a missing key makes the !! throw, which is
                // caught, so the buy button is disabled again after being enabled and a toast is
                // shown.
                override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                    try {
                        binding.conPremium.setEnabled(true)
                        Log.d("TAG", "onPricesUpdated:" + iapKeyPrices["ai_enlarge_99"]!!
                            .price + " :: " + iapKeyPrices["ai_enlarge_219"]!!.price + " ")
                        binding.FirstPrice.setText(iapKeyPrices["ai_enlarge_99"]!!.price)
                        binding.secondPreice.setText(iapKeyPrices["ai_enlarge_219"]!!.price)
                    } catch (e: NullPointerException) {
                        binding.conPremium.setEnabled(false)
                        Toast.makeText(
                            this@PurchaseActivity,
                            resources.getString(R.string.something_went),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Runs after a completed purchase: it confirms with a toast, persists the purchase
                // and disables ads, then marks the matching plan as owned and selected.
                override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                    Toast.makeText(
                        this@PurchaseActivity,
                        resources.getString(R.string.sub_success),
                        Toast.LENGTH_SHORT
                    ).show()

                    try {
                        // Cancels the notification with id 12345; any exception from the lookup or
                        // the cancel is swallowed so the purchase handling below still runs.
                        val notificationManager: NotificationManager? =
                            (getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                        notificationManager?.cancel(12345)
                    } catch (e: Exception) {
                    }

                    inAppBillingUtils!!.saveSubscriptionData(purchaseInfo)
                    inAppBillingUtils!!.saveSubscriptionState(true)
                    inAppBillingUtils!!.disableAdsId()
                    purchaseInfos = purchaseInfo
                    Log.d("TAG", "onSubscriptionPurchased: " + purchaseInfo.sku)
                    // Only these two SKUs update the flags and coins; any other SKU is saved as
                    // subscription data but leaves isSub false and the selection unchanged.
                    if (purchaseInfo.sku == "ai_enlarge_219") {
                        selectionmonthly()
                        currentMonth = true
                        monthcheck = true
                        isSub = true
                        monthPlan = true
                        Sharef.CurrentCoins(this@PurchaseActivity, 219)
                    } else if (purchaseInfo.sku == "ai_enlarge_99") {
                        selectionweekly()
                        currentWeek = true
                        weekcheck = true
                        isSub = true
                        weekPlan = true
                        Sharef.CurrentCoins(this@PurchaseActivity, 99)
                    }

                }

                // Same bookkeeping as onProductPurchased for an item reported by restore, but with
                // no toast, no notification cancel and no Sharef.CurrentCoins call.
                override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                    purchaseInfos = purchaseInfo
                    purchaseInfo.purchaseToken
                    inAppBillingUtils!!.saveSubscriptionData(purchaseInfo)
                    inAppBillingUtils!!.saveSubscriptionState(true)
                    inAppBillingUtils!!.disableAdsId()
                    Log.d("TAG", "onSubscriptionPurchased:1 " + purchaseInfo.sku)
                    if (purchaseInfo.sku == "ai_enlarge_219") {
                        selectionmonthly()
                        currentMonth = true
                        monthcheck = true
                        isSub = true
                        monthPlan = true
                    } else if (purchaseInfo.sku == "ai_enlarge_99") {
                        selectionweekly()
                        currentWeek = true
                        weekcheck = true
                        isSub = true
                        weekPlan = true
                    }
                }
            })

        }


        // Opens the store's subscription management page. When MySubscriptionCode is "0", the link
        // carries a SKU: the owned plan wins over the selection. For example, with isSub and
        // currentMonth set the link gets sku=ai_enlarge_219, even if the week card is selected.
        binding.textPlaySubs.setOnClickListener {
            if (AdsVariable.MySubscriptionCode.equals("0")) {
                if (isSub) {
                    if (currentMonth) {
                        sku = "ai_enlarge_219"
                    } else if (currentWeek) {
                        sku = "ai_enlarge_99"
                    }
                } else if (monthcheck) {
                    sku = "ai_enlarge_219"
                } else if (weekcheck) {
                    sku = "ai_enlarge_99"
                }
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + this@PurchaseActivity.getPackageName()
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Reached when no installed app can handle the VIEW intent for the link.
                    Toast.makeText(
                        this@PurchaseActivity,
                        resources.getString(R.string.sorry_some_issue),
                        Toast.LENGTH_SHORT
                    ).show()
                    anfe.printStackTrace()
                }
            } else {
                // Any other MySubscriptionCode opens the same page with an empty sku parameter.
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "https://play.google.com/store/account/subscriptions?sku&package=" + this@PurchaseActivity.getPackageName()
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    Toast.makeText(
                        this@PurchaseActivity,
                        resources.getString(R.string.sorry_some_issue),
                        Toast.LENGTH_SHORT
                    ).show()
                    anfe.printStackTrace()
                }
            }
        }


        // Checks connectivity before calling the connector; weekcheck is tested first, so the week
        // product wins if both flags were ever true. This path calls purchase, not subscribe or
        // subscribeUpgrade.
        binding.conPremium.setOnClickListener {
            if (!isNetworkAvailable()) {
                Toast.makeText(
                    this@PurchaseActivity,
                    resources.getString(R.string.check_network_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (weekcheck) {
                    if (iapConnector != null) {
                        iapConnector!!.purchase(this, "ai_enlarge_99")
                    }
                } else if (monthcheck) {
                    if (iapConnector != null) {
                        iapConnector!!.purchase(this, "ai_enlarge_219")
                    }
                }
            }
        }

        // Second-card tap: when the owned plan is already the monthly one, it only shows the
        // upgrade_plan toast and keeps the current selection; in every other case it selects the
        // month plan.
        binding.conSecond.setOnClickListener {
            if (isSub) {
                if (currentMonth) {
                    Toast.makeText(
                        this@PurchaseActivity,
                        resources.getString(R.string.upgrade_plan),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    weekcheck = false
                    monthcheck = true
                    selectionmonthly()
                }
            } else {
                weekcheck = false
                monthcheck = true
                selectionmonthly()
            }
        }


        // Mirror of the second-card handler for the week plan: a current weekly owner gets the
        // toast, and everyone else gets the week card selected.
        binding.conFirst.setOnClickListener {
            if (isSub) {
                if (currentWeek) {
                    Toast.makeText(
                        this@PurchaseActivity,
                        resources.getString(R.string.upgrade_plan),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    weekcheck = true
                    monthcheck = false
                    selectionweekly()
                }
            } else {
                weekcheck = true
                monthcheck = false
                selectionweekly()
            }
        }

        binding.textPrivacyPolicy.setOnClickListener { startActivity(Intent(this@PurchaseActivity, PrivacyPolicyActivity::class.java)) }
    }

    /**
     * With flag 0 an ad is requested and the flag becomes 1. The next back press sees 1, finishes
     * directly and sets the flag to 2, so ads alternate. If purchase_avoid_continue_ads_online is
     * "0", the flag is reset to 0 first, so every back press goes through the ad. The increment
     * runs as soon as callAdMobAds returns, not when the ad closes.
     */
    override fun onBackPressed() {
        // A launch from the splash always goes on to MainActivity and skips the ad counter
        // completely.
        if (intent.getBooleanExtra("splash", false)) {
            startActivity(Intent(this@PurchaseActivity, MainActivity::class.java))
            finish()
        } else {
            if (AdsVariable.purchase_avoid_continue_ads_online.equals("0", ignoreCase = true)) {
                AdsVariable.purchaseFlag = 0
            }

            if (AdsVariable.purchaseFlag % 2 == 0) {


                AdsLoadUtil(this).callAdMobAds(
                    AdsVariable.fullscreen_purchase,
                    this@PurchaseActivity,
                    object : AdsLoadUtil.FullscreenAds {
                        // The ad's close and failure callbacks both end the screen, so a failed ad
                        // load never leaves the user stuck here.
                        override fun nextActivity() {
                            finish()
                        }

                        override fun loadToFail() {
                            finish()

                        }

                        override fun changeFlag() {

                        }
                    }
                )
            } else {
                finish()
            }
            AdsVariable.purchaseFlag++
        }
    }



    /**
     * Highlights the first card and dims the second. It sets every styled view of both cards, so
     * it and selectionmonthly can be called in any order without leftover styling.
     */
    private fun selectionweekly() {


        binding.selectionFirst.setImageResource(R.drawable.p_select)
        binding.selectionSecond.setImageResource(R.drawable.p_unselect)
        binding.conFirst.setBackgroundResource(R.drawable.credit_bt_press)
        binding.conSecond.setBackgroundResource(R.drawable.credit_bt_unpress)
        binding.FirstPrice.setTextColor(Color.parseColor("#ffffff"))
        binding.firstCoin.setTextColor(Color.parseColor("#ffffff"))
        binding.secondPreice.setTextColor(Color.parseColor("#AEAEAE"))
        binding.secondCoin.setTextColor(Color.parseColor("#AEAEAE"))
    }

    /**
     * Exact inverse of selectionweekly: the second card is highlighted and the first is dimmed.
     */
    private fun selectionmonthly() {


        binding.selectionFirst.setImageResource(R.drawable.p_unselect)
        binding.selectionSecond.setImageResource(R.drawable.p_select)
        binding.conFirst.setBackgroundResource(R.drawable.credit_bt_unpress)
        binding.conSecond.setBackgroundResource(R.drawable.credit_bt_press)
        binding.secondPreice.setTextColor(Color.parseColor("#ffffff"))
        binding.secondCoin.setTextColor(Color.parseColor("#ffffff"))
        binding.FirstPrice.setTextColor(Color.parseColor("#AEAEAE"))
        binding.firstCoin.setTextColor(Color.parseColor("#AEAEAE"))
    }

    /**
     * Returns false when there is no active network, and when the active network exists but is not
     * connected.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager: ConnectivityManager = getSystemService(
            CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
    }


    /**
     * Chooses between a new subscription and an upgrade. If isSub is set, the chosen SKU is passed
     * with the owned purchaseInfos to subscribeUpgrade; otherwise subscribe starts a fresh
     * subscription. The week selection is checked before the month selection.
     */
    private fun Purchase() {
        if (weekcheck) {
            if (isSub) {
                if (iapConnector != null) {
                    iapConnector!!.subscribeUpgrade(
                        this,
                        purchaseInfos!!,
                        "ai_enlarge_99"
                    )
                }
            } else {
                if (iapConnector != null) {
                    iapConnector!!.subscribe(this, "ai_enlarge_99")
                }
            }
        } else if (monthcheck) {
            if (isSub) {
                if (iapConnector != null) {
                    iapConnector!!.subscribeUpgrade(
                        this,
                        purchaseInfos!!,
                        "ai_enlarge_219"
                    )
                }
            } else {
                if (iapConnector != null) {
                    iapConnector!!.subscribe(this, "ai_enlarge_219")
                }
            }
        }
    }

    /**
     * Called from onCreate right after setContentView, so the bound views exist when they are
     * sized; getheightandwidth is called ahead of every setSize call.
     */
    fun setResizer() {
        HelperResizer.getheightandwidth(this)
        HelperResizer.setSize(binding.imageView2, 719,726,true)
        HelperResizer.setSize(binding.cancel, 70,70,true)
        HelperResizer.setSize(binding.dot1, 20,20,true)
        HelperResizer.setSize(binding.dot2, 20,20,true)
        HelperResizer.setSize(binding.dot3, 20,20,true)
        HelperResizer.setSize(binding.dot4, 20,20,true)
        HelperResizer.setSize(binding.conFirst, 890,160,true)
        HelperResizer.setSize(binding.conSecond, 890,160,true)
        HelperResizer.setSize(binding.selectionFirst, 50,50,true)
        HelperResizer.setSize(binding.selectionSecond, 50,50,true)
        HelperResizer.setSize(binding.conPremium, 890,160,true)



    }
}
