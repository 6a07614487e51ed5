/*
 * Shows the subscription screen that removes ads. It has three plan cards (weekly, monthly,
 * yearly) with prices read from PrefUtil, links to the privacy policy and the Play subscriptions
 * page, and a continue button that hands the chosen plan to BillingIAS. onCreate binds the views
 * and fills in the prices. The card handlers recolor the cards and set planKey, and btnContinue
 * passes planKey to launchPurchaseFlow. onResume asks BillingIAS to verify the subscription
 * purchase each time the screen comes back to the foreground.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.BillingIAS
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R

class RemoveAdsActivity : AppCompatActivity() {

    lateinit var ivBtnCancel : ImageView
    lateinit var tvPriceMonthly : TextView
    lateinit var tvPriceYearly : TextView
    lateinit var tvMonthlyPlan : TextView
    lateinit var tvTextMonthly : TextView
    lateinit var tvTextYearly : TextView
    lateinit var tvTextWeekly : TextView
    lateinit var tvPriceWeekly : TextView
    /**
     * Index of the selected plan, shared by the card handlers and the continue button: 0 is
     * monthly, 1 weekly and 2 yearly. It starts at 0, so tapping continue before choosing any card
     * buys the monthly plan.
     */
    var planKey = 0
    lateinit var btnMonthly : ConstraintLayout;
    lateinit var btnYearly : ConstraintLayout;
    lateinit var btnWeekly : ConstraintLayout;
    lateinit var btnContinue : ConstraintLayout;
    lateinit var str : String;
    lateinit var prefUtil: PrefUtil;



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_pro_activity)
        ivBtnCancel = findViewById(R.id.btnBackPro)
        val window: Window? = this.window
        // Status bar coloring only takes effect while the window draws system bar backgrounds, so
        // this flag must be added before setStatusBarColor.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

// finally change the color
        window?.setStatusBarColor(resources.getColor(R.color.status_bar_color))

        val textView = findViewById<TextView>(R.id.textViewTerms)

        val termsText = "By continuing you agree to our Terms and Privacy policy. Cancel anytime."

        val termsSpannable = SpannableString(termsText)

        // Tapping the "Privacy policy." range opens the in-app policy screen.
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@RemoveAdsActivity, PrivacyPolicyActivity::class.java)
                startActivity(intent)
            }
        }

        // Tapping the "Cancel anytime" range opens the Play Store subscriptions page in whichever
        // app handles that link, where the user can manage or cancel a subscription.
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                startActivity(intent)
            }
        }

        // Offsets index into termsText: 41..56 covers "Privacy policy." with the period included, since
        // the end is exclusive, and 57..71 covers "Cancel anytime" without the final period. Any
        // change to the wording means recounting both ranges.
        termsSpannable.setSpan(clickableSpan1, 41, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpannable.setSpan(UnderlineSpan(), 41, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsSpannable.setSpan(clickableSpan2, 57, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = termsSpannable
        // ClickableSpan receives taps only through LinkMovementMethod, so without it both ranges
        // would render but do nothing. The transparent highlight below stops a colored box from
        // flashing over the tapped range.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT

        tvPriceMonthly = findViewById(R.id.tvPriceMonthly)
        tvPriceWeekly = findViewById(R.id.tvPriceWeekly)
        tvPriceYearly = findViewById(R.id.tvPriceYearly)
        tvTextWeekly = findViewById(R.id.tvWeekly)
        tvTextMonthly = findViewById(R.id.tvMonthly)
        tvTextYearly = findViewById(R.id.tvYearly)
        tvMonthlyPlan = findViewById(R.id.tvPlan)
        btnMonthly = findViewById(R.id.btnMonthly)
        btnWeekly = findViewById(R.id.btnWeekly)
        btnYearly = findViewById(R.id.btnYearly)
        btnContinue = findViewById(R.id.btnContinue)

        prefUtil = PrefUtil(this)


        ivBtnCancel.setOnClickListener(View.OnClickListener {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        })

        Log.e("testcase", "PremiumDialog:11 "+ PrefUtil.getPremiumString(this))
        Log.e("testcase", "PremiumDialog: 22"+ prefUtil.getString("key1"))
        Log.e("testcase", "PremiumDialog:33 "+ prefUtil.getString("key2"))

        // Prices come from preference slots: key0 fills the monthly card, key1 the weekly and key2
        // the yearly. These digits are the same planKey values the matching card handlers set, so
        // a new plan needs both a slot and a handler with the same index.
        tvPriceMonthly.setText(prefUtil.getString("key0"))
        tvPriceWeekly.setText(prefUtil.getString("key1"))
        tvPriceYearly.setText(prefUtil.getString("key2"))


        // planKey is read at tap time, so the last card tapped decides which plan is passed to
        // BillingIAS.
        btnContinue.setOnClickListener{
            BillingIAS.launchPurchaseFlow(planKey, this@RemoveAdsActivity)
        }


    }

    /**
     * This runs on every return to the foreground, such as coming back from the purchase flow or
     * the subscriptions page, so the purchase check repeats each time rather than once in
     * onCreate. The verify callback is empty.
     */
    override fun onResume() {
        super.onResume()

        BillingIAS.verifySubPurchase(this) {
        }

        PrefUtil.isPremium(applicationContext)
    }


    /**
     * Each card handler highlights its own card with pro_selected_icon and black text, resets the
     * other two cards to pro_card_bg with white text, then sets planKey; weekly sets 1. Adding or
     * restyling a card means changing all three handlers alike, or a stale highlight stays on
     * screen.
     */
    fun onClickWeekly(view: View) {

        btnWeekly.background = applicationContext.resources.getDrawable(R.drawable.pro_selected_icon)
        tvTextWeekly.setTextColor(resources.getColor(R.color.black))
        tvTextYearly.setTextColor(resources.getColor(R.color.white))
        tvMonthlyPlan.setTextColor(resources.getColor(R.color.white))
        tvPriceWeekly.setTextColor(resources.getColor(R.color.black))
        tvPriceMonthly.setTextColor(resources.getColor(R.color.white))
        tvPriceYearly.setTextColor(resources.getColor(R.color.white))
        btnMonthly.background = applicationContext.resources.getDrawable(R.drawable.pro_card_bg)
        btnYearly.background = applicationContext.resources.getDrawable(R.drawable.pro_card_bg)
        planKey = 1
    }

    /**
     * Monthly sets planKey to 0, the same value as the field's start.
     */
    fun onClickMonthly(view: View) {

        btnMonthly.background = applicationContext.resources.getDrawable(R.drawable.pro_selected_icon)
        btnWeekly.background = applicationContext.resources.getDrawable(R.drawable.pro_card_bg)
        btnYearly.background = applicationContext.resources.getDrawable(R.drawable.pro_card_bg)
        tvTextWeekly.setTextColor(resources.getColor(R.color.white))
        tvMonthlyPlan.setTextColor(resources.getColor(R.color.black))
        tvTextYearly.setTextColor(resources.getColor(R.color.white))
        tvPriceWeekly.setTextColor(resources.getColor(R.color.white))
        tvPriceMonthly.setTextColor(resources.getColor(R.color.black))
        tvPriceYearly.setTextColor(resources.getColor(R.color.white))
        planKey = 0
        Log.e("TAG", "onCreate: onemonth" );
    }

    /**
     * Yearly sets planKey to 2, which matches the key2 price slot.
     */
    fun onClickYearly(view: View) {
        btnYearly.background = applicationContext.resources.getDrawable(R.drawable.pro_selected_icon)
        btnWeekly.background = applicationContext.resources.getDrawable(R.drawable.pro_card_bg)
        btnMonthly.background = applicationContext.resources.getDrawable(R.drawable.pro_card_bg)
        tvTextWeekly.setTextColor(resources.getColor(R.color.white))
        tvTextYearly.setTextColor(resources.getColor(R.color.black))
        tvMonthlyPlan.setTextColor(resources.getColor(R.color.white))
        tvPriceWeekly.setTextColor(resources.getColor(R.color.white))
        tvPriceMonthly.setTextColor(resources.getColor(R.color.white))
        tvPriceYearly.setTextColor(resources.getColor(R.color.black))
        planKey = 2
        Log.e("TAG", "onCreate: oneYear" );
    }

    /**
     * super.onBackPressed finishes this activity by default, and the cancel click then starts
     * MainActivity and calls finish. As a result, both the back button and the cancel icon lead to
     * MainActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ivBtnCancel.callOnClick()

    }

}
