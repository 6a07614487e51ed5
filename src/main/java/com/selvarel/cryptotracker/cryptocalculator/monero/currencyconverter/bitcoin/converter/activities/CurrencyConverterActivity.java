/*
 * Runs the converter screen. onCreate builds the navigation drawer, shows or hides the remove-ads
 * entries by premium state, counts a session, and puts a CurrencyConverterFragment in the
 * container under the tag "converter_fragment". Currency codes passed as the firstPair and
 * secondPair extras are written into the fragment's static labels once its view exists. Later
 * spinner picks arrive through onCurrencySelected, which finds the fragment by that same tag.
 * Drawer rows share one onClick that closes the drawer and then starts rating, feedback, sharing,
 * store, privacy or purchase flows. Several views are kept in public static fields, so each new
 * instance overwrites the references the previous one stored.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BuildConfig;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.OnCurrencySelectedListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MyTinyDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments.CurrencyConverterFragment;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.HelperClasses.SharedPrefManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;
import com.willy.ratingbar.ScaleRatingBar;

public class CurrencyConverterActivity extends AppCompatActivity implements OnCurrencySelectedListener, View.OnClickListener {

    private static final String TAG = "CurrencyConverterActivity";
    Dialog exitDialog;
    MyTinyDatabase tinyDatabase;
    ImageView imgRemove;
    TextView tvVersionName;
    private DrawerLayout drawerLayout;

    LinearLayout removeAds;
    /**
     * Static fields, assigned from activity_home in onCreate; recreating the activity replaces
     * them with the new instance's views.
     */
    public static ImageButton btnAddFavorites, btnReload;

    public static DonutProgress donutProgress;
    SharedPrefManager sharedPrefManager;
    public static ImageView btnFavouritesList;
    public static ConstraintLayout btnMarketPricesHome;
    LinearLayout adLayout, consentForm;

    /**
     * Views are looked up only after setContentView, and drawerLayout is assigned before the
     * consent listener and the drawer toggle use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Log.e("TAGTest", "onCreate: Currency Called ");

        drawerLayout = findViewById(R.id.drawerLAyout);
        // Either extra may be missing; a null code leaves that fragment label unchanged in the
        // callback below.
        String firstCurrency = getIntent().getStringExtra("firstPair");
        String secondCurrency = getIntent().getStringExtra("secondPair");
        // Forces the light theme as the app-wide default before the rest of the screen is set up.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        adLayout = findViewById(R.id.banner_ad_view);
        if (PrefUtil.Companion.isPremium(this)) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        consentForm = findViewById(R.id.consentForm);
        // Closes the drawer first, if it is open, and then asks the consent SDK for its privacy
        // options form.
        consentForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                showPrivacyOptionsForm();
            }
        });

        tinyDatabase = new MyTinyDatabase(this);

        tvVersionName = findViewById(R.id.tvAppVersion);
        tvVersionName.setText(BuildConfig.VERSION_NAME);

        imgRemove = findViewById(R.id.imgRemove);
        // The zoom animation starts even for premium users, whose icon is made invisible just
        // below.
        Animation blinking = AnimationUtils.loadAnimation(this, R.anim.zoom);
        imgRemove.startAnimation(blinking);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list makes the menu icons keep their own colours instead of the default
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setBackground(null);
        // The toggle ties the drawer to the open and close description strings; syncState matches
        // its indicator to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        LinearLayout btnRate = findViewById(R.id.rate);
        // The five drawer rows and remove_ads all route to this activity's onClick, which
        // dispatches on the view id.
        btnRate.setOnClickListener(CurrencyConverterActivity.this);
        LinearLayout btnFeedback = findViewById(R.id.feedback);
        btnFeedback.setOnClickListener(CurrencyConverterActivity.this);
        LinearLayout btnMoreApps = findViewById(R.id.moreApps);
        btnMoreApps.setOnClickListener(CurrencyConverterActivity.this);
        LinearLayout btnShare = findViewById(R.id.share);
        btnShare.setOnClickListener(CurrencyConverterActivity.this);
        LinearLayout btnPrivacy = findViewById(R.id.privacy);
        btnPrivacy.setOnClickListener(CurrencyConverterActivity.this);
        removeAds = findViewById(R.id.remove_ads);
        removeAds.setOnClickListener(CurrencyConverterActivity.this);
        // Premium users get INVISIBLE rather than GONE, so the row and icon still take up their
        // space in the drawer.
        if (PrefUtil.Companion.isPremium(this)) {
            removeAds.setVisibility(View.INVISIBLE);
            imgRemove.setVisibility(View.INVISIBLE);
        } else {
            removeAds.setVisibility(View.VISIBLE);
            imgRemove.setVisibility(View.VISIBLE);
        }

        sharedPrefManager = new SharedPrefManager(getApplicationContext());
        // The stored counter goes up once per onCreate, so a rotation or other recreation also
        // counts as a session.
        sharedPrefManager.setSessionCount((sharedPrefManager.getSessionCount()) + 1);


        btnAddFavorites = findViewById(R.id.btnAddFavourite);
        btnMarketPricesHome = findViewById(R.id.btnMarketPricesHome);
        btnFavouritesList = findViewById(R.id.btnFavListHome);
        btnReload = findViewById(R.id.btn_reload);
        donutProgress = findViewById(R.id.btnMarketPrices);

        btnMarketPricesHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MarketPricesActivity.class);
                startActivity(intent);
            }
        });
        // replace removes any fragment already in the container, so a recreated activity shows a
        // fresh converter. The tag is the key that onCurrencySelected looks up.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new CurrencyConverterFragment(), "converter_fragment")
                .commit();

        // The label format is name, a space, then the code in parentheses. FavoritesActivity
        // builds labels the same way. The commit above runs later, so the labels are set once the
        // fragment has created its views.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // The callback stays registered on this fragment manager, so it runs whenever any
                // fragment view is created there and reapplies the intent's pair each time. For
                // example, firstPair "BTC" gives Util.getCurrencyName("BTC") followed by " (BTC)".
                if (firstCurrency != null) {
                    CurrencyConverterFragment.currency1.setText(Util.getCurrencyName(firstCurrency) + " " + "(" + firstCurrency + ")");
                }
                if (secondCurrency != null) {
                    CurrencyConverterFragment.currency2.setText(Util.getCurrencyName(secondCurrency) + " " + "(" + secondCurrency + ")");
                }
            }
        }, false);
    }

    /**
     * Returns true only when there is an active network and it reports connected; no active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Has the signature of a View click handler and opens the drawer on the left edge.
     */
    public void open_drawer(View view) {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    // Trigger manual display of the Privacy Options Form
    private void showPrivacyOptionsForm() {
        // The error callback ignores formError, so a failure to show the form produces no message.
        UserMessagingPlatform.showPrivacyOptionsForm(
                this,
                formError -> {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Passes the picked item and the id of the target label to the fragment. If no fragment with
     * the tag is attached, the selection is dropped.
     */
    @Override
    public void onCurrencySelected(SpinnerItem spinnerItem,int textViewId) {
        CurrencyConverterFragment fragment = (CurrencyConverterFragment)
                getSupportFragmentManager().findFragmentByTag("converter_fragment");
        if (fragment != null) {
            fragment.updateCurrencySelection(spinnerItem,textViewId);
        }
    }

    /**
     * Each branch closes an open drawer before it acts. The rate check is a separate if, and the
     * other ids form one else-if chain, so an id matches at most one action.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Log.d("DEBUG", "Clicked ID: " + id);
        if (id == R.id.rate) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            showRateUsDialog();
        }
        if (id == R.id.moreApps) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            Log.e("TAG", "onClick: " + getPackageName());
            try {
                // Tries the store app's URI scheme first and falls back to the web page when no
                // activity can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
        } else if (id == R.id.privacy) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (id == R.id.share) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            // Builds a plain-text share whose subject is the app name and whose body ends with a
            // store link for this package name. Any exception while launching the chooser is only
            // printed.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody;
                String shareSub = getResources().getString(R.string.app_name);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareBody = "\n" + "I recommend you to have this app, it will help you better, and its technology is on another level compared to others.\n" + shareSub + "\n";
                shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share Link"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.feedback) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            try {
                // The feedback dialog is built inside a try, so a failure to inflate or show it is
                // only printed.
                showFeedbackDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.remove_ads) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            startActivity(new Intent(getApplicationContext(), RemoveAdsActivity.class));
        }
    }


    /**
     * The bar starts at five of five stars. Submit routes by rating: above 3 opens the store
     * prompt and closes this dialog, below 1 just closes it, and 1 to 3 opens feedback while this
     * dialog stays open. For example, 3.5 goes to the store, but exactly 3 goes to feedback.
     */
    private void showRateUsDialog() {
        Dialog rateUsDialog = new Dialog(this);
        rateUsDialog.setContentView(R.layout.rate_uss);

        ScaleRatingBar ratingBar = rateUsDialog.findViewById(R.id.simpleRatingBar);
        TextView later = rateUsDialog.findViewById(R.id.later);
        TextView submit = rateUsDialog.findViewById(R.id.submit);

        ratingBar.setNumStars(5);
        ratingBar.setRating(5f);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float rating = ratingBar.getRating();
                if (rating > 3) {
                    showRateUsOnPlaystore();
                    rateUsDialog.dismiss();
                } else if (rating < 1) {
                    rateUsDialog.dismiss();
                } else {
                    showFeedbackDialog();
                }
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateUsDialog.dismiss();
            }
        });
        rateUsDialog.show();

        // The window is styled after show(). A transparent background replaces the default dialog
        // frame, the width fills the screen and the height wraps the content.
        Window window = rateUsDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Submit opens this package's details page in the store app, or on the web if no activity
     * handles the store scheme, and then dismisses the dialog. Cancel only dismisses it.
     */
    private void showRateUsOnPlaystore() {
        Dialog rateUsDialog = new Dialog(this);
        rateUsDialog.setContentView(R.layout.rate_us_playstore_dialog);
        TextView btnCancel = rateUsDialog.findViewById(R.id.btnCancelPS);
        TextView btnSubmit = rateUsDialog.findViewById(R.id.btnSubmitPS);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    rateUsDialog.dismiss();
                }
                rateUsDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateUsDialog.dismiss();
            }
        });
        rateUsDialog.show();

        Window window = rateUsDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Send hands off to sendEmail; Cancel only dismisses the dialog.
     */
    private void showFeedbackDialog() {
        Dialog feedbackDialog = new Dialog(this);
        feedbackDialog.setContentView(R.layout.feedback_dialog);

        TextView btnCancelFeedback = feedbackDialog.findViewById(R.id.btnCancelFeedback);
        TextView btnSendFeedback = feedbackDialog.findViewById(R.id.btnSendFeedback);

        btnCancelFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });

        btnSendFeedback.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public void onClick(View view) {
                sendEmail(view);
            }
        });

        feedbackDialog.show();

        Window window = feedbackDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens a chooser for a mailto intent with a fixed subject and then finishes this activity.
     * Any exception is only printed.
     */
    public void sendEmail(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "feedback@example.com", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Crypto Currency Converter");
            startActivity(Intent.createChooser(intent, null));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes an open drawer. Otherwise it finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();

        }
    }


}
