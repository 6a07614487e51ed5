/*
 * Builds a static privacy-policy screen. After inflating its layout, it binds a set of text views
 * and fills them from top to bottom with an intro line, blocks of HTML policy text, and one line
 * per third-party service. Each service line comes from the same formatted string resource with a
 * service-specific link text inserted. The inserted part becomes a clickable, underlined,
 * theme-colored span that opens that service's policy page through an ACTION_VIEW intent. The
 * intro line's span instead opens this app's own store listing, and all of this set-up runs once
 * in onCreate.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R

/**
 * Holds no state beyond its view references, and every text is rebuilt from constants and string
 * resources each time onCreate runs, so nothing needs saving when the activity is recreated.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    /**
     * Each view reference is lateinit and is assigned only in onCreate after setContentView;
     * reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var back_button : ImageView
    lateinit var privacy_text : TextView
    lateinit var textView_privacy_second : TextView
    lateinit var privacy_text1GPS : TextView
    lateinit var privacy_text2admob : TextView
    lateinit var privacy_text3GAF : TextView
    lateinit var privacy_text4FC : TextView
    lateinit var privacy_text5FB : TextView
    lateinit var privacy_text6Fab : TextView
    lateinit var privacy_text7 : TextView
    lateinit var privacy_text8 : TextView
    lateinit var privacy_text9 : TextView
    lateinit var privacy_text10 : TextView
    /**
     * Order matters here: the layout is inflated first, then views are looked up, then texts and
     * spans are attached. For each link view a movement method is set after its text so that taps
     * reach the spans.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls below, because those lookups search the content
        // view set here.
        setContentView(R.layout.activity_privacy_policy)
        // Each id used below is expected to exist in the layout inflated above, since every lookup
        // result is stored in a non-null field.
        back_button = findViewById(R.id.back_btn_privacy)
        privacy_text = findViewById(R.id.textView_privacy)
        textView_privacy_second = findViewById(R.id.textView_privacy_second)
        privacy_text1GPS = findViewById(R.id.textView_privacy1GPS)
        privacy_text2admob = findViewById(R.id.textView_privacy2)
        privacy_text3GAF = findViewById(R.id.textView_privacy3)
        privacy_text4FC = findViewById(R.id.textView_privacy4)
        privacy_text5FB = findViewById(R.id.textView_privacy5)
        privacy_text6Fab = findViewById(R.id.textView_privacy6)
        privacy_text7 = findViewById(R.id.textView_privacy7)
        privacy_text8 = findViewById(R.id.textView_privacy8)
        privacy_text9 = findViewById(R.id.textView_privacy9)
        privacy_text10 = findViewById(R.id.textView_privacy10)

        // The trailing newline and spaces are part of the displayed text. The span below is placed
        // by fixed character offsets into this string, so editing its opening words changes which
        // characters are clickable.
        val introText =
            "Blue Harbor Lab built the Crypto-Currency converter app as an Ad Supported app. This SERVICE is provided by Blue Harbor Lab at no cost and is intended for use as is.\n     "
        // A mutable spannable copy is needed because setSpan attaches the click behaviour to a
        // character range of this text.
        val txtSpan = SpannableStringBuilder(introText)
        // Opens the app's store page, falling back to the web store if no market app is installed
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            // Tries the store app's market scheme first. If no installed activity handles that
            // scheme, startActivity throws ActivityNotFoundException and the catch opens the same
            // listing as a web page instead.
            override fun onClick(textView: View) {
                // Uses the running app's own package name, so the listing opened is always this
                // app's.
                val appPackageName: String =  getPackageName()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=$appPackageName"
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Reached only when the market-scheme intent found no handler; it builds the
                    // web form of the same listing from the same package name.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$appPackageName"
                            )
                        )
                    )
                }
            }

            // Called whenever the span is drawn. The super call applies default link styling, and
            // the two lines after it override that so every link on this screen looks the same:
            // underlined and in the theme color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // Offsets 0 to 16 are start-inclusive and end-exclusive, so characters at indices 0
        // through 15 of the intro text link to the store. The intro string must stay at least 16
        // characters long or setSpan rejects the range, and EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        txtSpan.setSpan(clickSpan, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // BufferType.SPANNABLE keeps the text as a Spannable inside the view, so the ClickableSpan
        // stays attached and can be found under a tap.
        privacy_text.setText(txtSpan, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod a TextView ignores taps on a ClickableSpan; this routes touch
        // events to the span under the finger.
        privacy_text.setMovementMethod(LinkMovementMethod.getInstance())

        // Html.fromHtml turns the markup into styled text: h2 becomes a heading and br a line
        // break, while literal newlines and runs of spaces in the source collapse into single
        // spaces. Unknown tags such as p2 are dropped but their text stays. Each fromHtml call
        // parses only its own string, so markup opened here does not pair with tags in the later
        // views.
        textView_privacy_second.setText(Html.fromHtml(
            "\n                  <p>This page is used to inform visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.</p>\n" +
                "                 \n     <p>If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. We will not use or share your information with anyone except as described in this Privacy Policy.</p>\n" + "The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which are accessible at Crypto-Currency converter unless otherwise defined in this Privacy Policy.<br>\n     </p>" +
                    "<h2>Information Collection and Use</h2>\n" + "    <p2> For a better experience, while using our Service, we may require you to provide us\n" + "     with certain personally identifiable information. The information that we request will\n" + "     be retained by us and used as described in this privacy policy.<br>\n" + "     The app does use third party services that may collect information used to identify you.<br>\n" + "     Link to privacy policy of third party service providers used by the app<br>\n" + "     "))
        //Spannable GPS Services
        val submitText2 = getString(R.string.submitText2, getString(R.string.this_link1_GPS))
        // Every service line uses the same template, R.string.submitText2, with the service's link
        // text passed as its format argument. This builder holds that formatted text so a span can
        // be set on the inserted part.
        val spannableStringBuilder2: SpannableStringBuilder =
            SpannableStringBuilder(submitText2)
        // Opens this line's policy page via ACTION_VIEW. The same onClick and updateDrawState pair
        // repeats for each service line below, and only the address differs.
        val option2ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent2 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://policies.google.com/privacy"
                    )
                )
                startActivity(browserIntent2)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // The span range comes from searching the formatted text for the link string. indexOf with
        // start 0 and ignoreCase false returns the first case-sensitive match, and adding the link
        // length gives the exclusive end. For example, a 40-character line whose 12-character link
        // text starts at index 28 gets a span over indices 28 to 39. If the template lacks the
        // argument, indexOf returns -1 and setSpan throws; if the link text also occurs earlier in
        // the template, the span lands on that earlier copy.
        spannableStringBuilder2.setSpan(
            option2ClickableSpan,
            submitText2.indexOf(getString(R.string.this_link1_GPS), 0,false),
            submitText2.indexOf(getString(R.string.this_link1_GPS), 0,false) +
                    getString(R.string.this_link1_GPS).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The plain setText overload suffices here because a SpannableStringBuilder is already
        // Spanned, so its click span is kept.
        privacy_text1GPS.setText(spannableStringBuilder2)
        // Needed on each link view separately, since a movement method set on one TextView does
        // not apply to the others.
        privacy_text1GPS.setMovementMethod(LinkMovementMethod.getInstance())

        // Admob Services
        val submitText3 = getString(R.string.submitText2, getString(R.string.this_link2_Admob))
        // Same steps as the first service line: format the template with this service's link text,
        // then attach a span that opens its page.
        val spannableStringBuilder3: SpannableStringBuilder =
            SpannableStringBuilder(submitText3)
        val option3ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent3 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://support.google.com/admob/answer/6128543?hl=en"
                    )
                )
                startActivity(browserIntent3)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // Start and end both come from a fresh getString of the same resource, so they refer to
        // the same match within submitText3.
        spannableStringBuilder3.setSpan(
            option3ClickableSpan,
            submitText3.indexOf(getString(R.string.this_link2_Admob), 0,false),
            submitText3.indexOf(getString(R.string.this_link2_Admob), 0,false) +
                    getString(R.string.this_link2_Admob).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The formatted text and its span go into the second service view; the movement method set
        // after it makes the link tappable.
        privacy_text2admob.setText(spannableStringBuilder3)
        privacy_text2admob.setMovementMethod(LinkMovementMethod.getInstance())

        //Google AF
        val submitText4 = getString(R.string.submitText2, getString(R.string.this_link3_GAF))
        // Third service line, built the same way and shown in privacy_text3GAF.
        val spannableStringBuilder4: SpannableStringBuilder =
            SpannableStringBuilder(submitText4)
        val option4ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent4 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://firebase.google.com/policies/analytics"
                    )
                )
                startActivity(browserIntent4)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // The search runs on submitText4, the exact string the builder was created from, so an
        // offset found in one is valid in the other.
        spannableStringBuilder4.setSpan(
            option4ClickableSpan,
            submitText4.indexOf(getString(R.string.this_link3_GAF), 0,false),
            submitText4.indexOf(getString(R.string.this_link3_GAF), 0,false) +
                    getString(R.string.this_link3_GAF).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacy_text3GAF.setText(spannableStringBuilder4)
        privacy_text3GAF.setMovementMethod(LinkMovementMethod.getInstance())

        // Firebase Crashlytics
        val submitText5 = getString(R.string.submitText2, getString(R.string.this_link4_FC))
        // Fourth service line, built the same way and shown in privacy_text4FC.
        val spannableStringBuilder5: SpannableStringBuilder =
            SpannableStringBuilder(submitText5)
        val option5ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent5 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://firebase.google.com/support/privacy/"
                    )
                )
                startActivity(browserIntent5)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // As above, the end offset is the match start plus the link length, so the whole inserted
        // link text and nothing after it is clickable.
        spannableStringBuilder5.setSpan(
            option5ClickableSpan,
            submitText5.indexOf(getString(R.string.this_link4_FC), 0,false),
            submitText5.indexOf(getString(R.string.this_link4_FC), 0,false) +
                    getString(R.string.this_link4_FC).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacy_text4FC.setText(spannableStringBuilder5)
        privacy_text4FC.setMovementMethod(LinkMovementMethod.getInstance())

        // Facebook
        val submitText6 = getString(R.string.submitText2, getString(R.string.this_link5FB))
        // Fifth service line, built the same way and shown in privacy_text5FB.
        val spannableStringBuilder6: SpannableStringBuilder =
            SpannableStringBuilder(submitText6)
        val option6ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent6 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://www.facebook.com/about/privacy/update/printable"
                    )
                )
                startActivity(browserIntent6)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // Span placement follows the same first-match rule, so the link text must appear exactly,
        // with the same case, in the formatted template.
        spannableStringBuilder6.setSpan(
            option6ClickableSpan,
            submitText6.indexOf(getString(R.string.this_link5FB), 0,false),
            submitText6.indexOf(getString(R.string.this_link5FB), 0,false) +
                    getString(R.string.this_link5FB).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacy_text5FB.setText(spannableStringBuilder6)
        privacy_text5FB.setMovementMethod(LinkMovementMethod.getInstance())

        // Fabric
        val submitText7 = getString(R.string.submitText2, getString(R.string.this_link6Fab))
        // Sixth service line, built the same way and shown in privacy_text6Fab.
        val spannableStringBuilder7: SpannableStringBuilder =
            SpannableStringBuilder(submitText7)
        val option7ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent7 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://policies.google.com/privacy"
                    )
                )
                // Opens the same policy page as the first service line; only the link text shown
                // to the user differs.
                startActivity(browserIntent7)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // The range is computed against submitText7, from which this builder was made.
        spannableStringBuilder7.setSpan(
            option7ClickableSpan,
            submitText7.indexOf(getString(R.string.this_link6Fab), 0,false),
            submitText7.indexOf(getString(R.string.this_link6Fab), 0,false) +
                    getString(R.string.this_link6Fab).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacy_text6Fab.setText(spannableStringBuilder7)
        privacy_text6Fab.setMovementMethod(LinkMovementMethod.getInstance())

        // Last linked line: it formats the template with this_link7 and follows the same
        // template-and-span steps, ending in privacy_text7.
        val submitText8 = getString(R.string.submitText2, getString(R.string.this_link7))
        val spannableStringBuilder8: SpannableStringBuilder =
            SpannableStringBuilder(submitText8)
        val option8ClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent8 = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://onesignal.com/privacy_policy"
                    )
                )
                startActivity(browserIntent8)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.theme_color)
            }
        }
        // Same first-match placement; if the link text is missing from the formatted line, the -1
        // start makes setSpan throw during onCreate.
        spannableStringBuilder8.setSpan(
            option8ClickableSpan,
            submitText8.indexOf(getString(R.string.this_link7), 0,false),
            submitText8.indexOf(getString(R.string.this_link7), 0,false) +
                    getString(R.string.this_link7).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The final linked view gets its text and movement method in the same order as the others.
        privacy_text7.setText(spannableStringBuilder8)
        privacy_text7.setMovementMethod(LinkMovementMethod.getInstance())

        // The closing block is one long HTML string. Bullet items come from &nbsp;&bull; entities
        // followed by br, because the source newlines alone would not break lines. The string
        // opens with a closing p2 tag that has no opening tag within it, and as an unknown tag it
        // is ignored.
        privacy_text9.setText(Html.fromHtml(
                "\n     \n" +
                "    </p2><h2>Log Data</h2>\n" +
                "    <p2>We want to inform you that whenever you use our Service, in a case of an error in\n" + "    the app we collect data and information (through third party products) on your phone called Log Data.\n" + "    This Log Data may include information such as your device \n" + "    Internet Protocol (“IP”) address, device name, operating system version,\n" + "    the configuration of the app when utilizing our Service,\n" + "    the time and date of your use of the Service, and other statistics.<br></p2>\n" + "    \n" + "    <h2>Cookies</h2>\n" + "    <p2>Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers.\n" + "     These are sent to your browser from the websites that you visit and are stored on your device's internal memory.\n" + "    This Service does not use these “cookies” explicitly. However, the app may use third party code and libraries that use “cookies” to collect information and improve \n" + "    their services.\n" + "    You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our\n" + "    cookies, you may not be able to use some portions of this Service.<br></p2>\n" + "    <h2>Service Providers</h2>\n" + "    <p2>We may employ third-party companies and individuals due to the following reasons:<br>\n" + "    &nbsp;&bull;To facilitate our Service;<br>\n" + "    &nbsp;&bull;To provide the Service on our behalf;<br>\n" + "    &nbsp;&bull;To perform Service-related services;<br>\n" + "    &nbsp;&bull;To assist us in analyzing how our Service is used.<br> <br>\n" + "    We want to inform users of this Service that these third parties have access to your Personal Information.\n" + "    The reason is to perform the tasks assigned to them on our behalf.\n" + "    However, they are obligated not to disclose or use the information for any other purpose.<br>\n" + "    </p2>\n" + "   \n" + "    <h2>Security</h2>\n" + "    <p2>\n" + "    We value your trust in providing us your Personal Information, thus we are striving\n" + "    to use commercially acceptable means of protecting it. But remember that no method\n" + "     of transmission over the internet, or method of electronic storage is 100% secure\n" + "     and reliable, and we cannot guarantee its absolute security.\n" + "    </p2>\n" + "    \n" + "    <h2>Links to Other Sites</h2>\n" + "    <p2>\n" + "    This Service may contain links to other sites. If you click on a third-party link, you will\n" + "     be directed to that site. Note that these external sites are not operated by us. \n" + "    Therefore, we strongly advise you to review the Privacy Policy of these websites.\n" + "     We have no control over and assume no responsibility for the content, privacy policies,\n" + "     or practices of any third-party sites or services.<br>\n" + "    </p2>\n" + "    \n" + "    <h2>Children’s Privacy</h2>\n" + "    <p2>\n" + "    These Services do not address anyone under the age of 13. We do not knowingly\n" + "     collect personally identifiable information from children under 13 years of age.\n" + "     In the case we discover that a child under 13 has provided us with personal information,\n" + "     we immediately delete this from our servers. If you are a parent or guardian and you\n" + "     are aware that your child has provided us with personal information, please contact us\n" + "     so that we will be able to do necessary actions.\n" + "    </p2>\n" + "    \n" + "    <h2>Changes to This Privacy Policy</h2>\n" + "    <p2>\n" + "    We may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. We will notify you of any changes by posting the new Privacy Policy on this page.<br>\n" + "    This policy is effective as of 2022-06-17\n" + "   \n" + "    </p2>\n" + "    \n" + "    <h2>Contact Us</h2>\n" + "    <p2>\n" + "    If you have any questions or suggestions about our Privacy Policy, do not hesitate\n" + "     to contact us at <br>\n" + "      support@appmail.example .<br><br>\n" +
                "    </p2>"))


    }
    /**
     * Public, returning Unit and taking one View, which is the shape Android needs for a method
     * named in a layout's android:onClick. The view argument is unused, and the call runs the
     * activity's normal back handling, which by default finishes this screen.
     */
    fun backpress(view: View) {
        onBackPressed()
    }
}
