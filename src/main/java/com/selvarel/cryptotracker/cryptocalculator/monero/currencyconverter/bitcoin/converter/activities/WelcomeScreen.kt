/*
 * Shows the first-run welcome screen with a privacy policy link and a Get Started button. Get
 * Started sets onboarding_complete to true in the my_preferences store, opens StartingActivity and
 * finishes this screen.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R

class WelcomeScreen : AppCompatActivity() {

    lateinit var btnGetStarted : TextView
    lateinit var tvPrivacyPolicy : TextView
    var prevStarted = "yes"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_screen)

        btnGetStarted = findViewById(R.id.btnGetStarted)
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy)

        // The policy screen opens on top without finishing this one, so pressing back returns
        // here.
        tvPrivacyPolicy.setOnClickListener(View.OnClickListener {
            startActivity(Intent(applicationContext, PrivacyPolicyActivity::class.java))
        })

        btnGetStarted.setOnClickListener(View.OnClickListener {

            // onboarding_complete is written only here, not when the privacy policy is opened.
            val sharedPreferences = getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean("onboarding_complete", true).apply()

            startActivity(Intent(applicationContext, StartingActivity::class.java))
            // Finishing removes the welcome screen from the back stack, so pressing back from
            // StartingActivity does not return to it.
            finish()
        })
    }
}
