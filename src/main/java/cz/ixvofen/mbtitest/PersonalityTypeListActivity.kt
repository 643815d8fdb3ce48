/*
 * Shows a grid of type buttons and opens PersonalityTypeDetailActivity for the one tapped. The
 * type is sent as its enum ordinal. The language saved in Preferences is applied in
 * attachBaseContext, and again in onCreate on platforms below Oreo, so the layout's strings load
 * in that language.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cz.ixvofen.mbtitest.model.PersonalityType
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper

class PersonalityTypeListActivity : AppCompatActivity() {

    /**
     * attachBaseContext runs before onCreate, so wrapping the context here makes every resource
     * lookup of this activity use the saved language.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Preferences.getLanguage(newBase)
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preserve language preference on pre-Oreo
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val language = Preferences.getLanguage(this)
            if (language.isNotEmpty()) {
                LocaleHelper.setAppLocale(this, language)
            }
        }
        setContentView(R.layout.activity_personality_type_list)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Takes the clicked view and maps its id to a type. Any id not listed maps to UNKNOWN, and
     * that value is still sent on to the detail screen.
     */
    fun onButtonClick(view: View) {
        val type = when (view.id) {
            R.id.istj -> PersonalityType.ISTJ
            R.id.isfj -> PersonalityType.ISFJ
            R.id.infj -> PersonalityType.INFJ
            R.id.intj -> PersonalityType.INTJ
            R.id.istp -> PersonalityType.ISTP
            R.id.isfp -> PersonalityType.ISFP
            R.id.infp -> PersonalityType.INFP
            R.id.intp -> PersonalityType.INTP
            R.id.estp -> PersonalityType.ESTP
            R.id.esfp -> PersonalityType.ESFP
            R.id.enfp -> PersonalityType.ENFP
            R.id.entp -> PersonalityType.ENTP
            R.id.estj -> PersonalityType.ESTJ
            R.id.esfj -> PersonalityType.ESFJ
            R.id.enfj -> PersonalityType.ENFJ
            R.id.entj -> PersonalityType.ENTJ
            else -> PersonalityType.UNKNOWN
        }
        val intent = Intent(this, PersonalityTypeDetailActivity::class.java)
        // The type travels as its ordinal, so the receiver must decode it by the same enum order.
        // Reordering PersonalityType would change which type opens.
        intent.putExtra("cz.ixvofen.mbtitest.extra_personality_type", type.ordinal)
        startActivity(intent)
    }
}
