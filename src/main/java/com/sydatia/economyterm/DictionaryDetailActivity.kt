/*
 * Shows one term received in the intent under "KEY_INTENT_TERM": its title with an optional
 * subtitle, its contents, and, when isImg is set, a drawable looked up by name plus its caption. A
 * Realm query for a ContentRecord with the same no and index decides which of the two star icons
 * in the custom action bar is visible. The right action-bar button toggles that state by creating
 * or deleting the record, and the visible icon is the only place the current state is kept. The
 * Realm opened in onCreate is closed in onDestroy.
 */
package com.sydatia.economyterm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import com.sydatia.economyterm.BaseActivity

import app.binding.DictionaryDetailBinding

import app.model.ContentList
import app.model.ContentRecord

import com.sydatia.economyterm.free.R

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.Serializable

class DictionaryDetailActivity : BaseActivity<DictionaryDetailBinding>(DictionaryDetailBinding::inflate) {

    private lateinit var realm: Realm

    /**
     * Builds a resource name from the index and the number padded to three digits, e.g. index "x"
     * with no 7 gives "drawable/img_x_007"; getIdentifier returns 0 when no such drawable exists.
     */
    private fun getImageResId(index: String, no: Int): Int {
        val strNo = "%03d".format(no)
        val strId = "drawable/img_${index}_${strNo}"

        return resources.getIdentifier(strId, null, packageName)
    }

    @Suppress("DEPRECATION")
    private fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? {
        // API 33 (Tiramisu) has a typed overload; older versions use the deprecated untyped call
        // with a safe cast, yielding null on a type mismatch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            getSerializableExtra(key) as? T
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        initAds()

        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.favorite_action_bar)

        val btn_left = findViewById<FrameLayout>(R.id.btn_acb_left)
        val tv_title = findViewById<TextView>(R.id.acb_title)
        val btn_right = findViewById<FrameLayout>(R.id.btn_acb_right)
        val btn_select = findViewById<ImageView>(R.id.select)
        val btn_unselect = findViewById<ImageView>(R.id.unSelect)
        btn_left.setOnClickListener { _ -> finish() }
        tv_title.text = "교과서 속 정치/경제 용어"

        // The trailing non-null cast throws if the extra is missing or of another type, so callers
        // must always supply it.
        val itemData: ContentList.ContentEntry = intent.getSerializableExtraCompat("KEY_INTENT_TERM", ContentList.ContentEntry::class.java) as ContentList.ContentEntry
        itemData.let {
            val itemTitle = it.title
            val strSubTitle = it.subTitle
            val strContents = it.contents
            val isImgExist = it.isImg
            // For example, title "A" with subtitle "B" gives "A(B) : ", and an empty subtitle
            // gives "A : ".
            val strTitle = "$itemTitle${if (strSubTitle.isNotEmpty()) "(${strSubTitle})" else ""} : "

            binding.tvTitle.text = strTitle
            binding.tvContents.text = strContents

            if (isImgExist) {
                val nReplace = it.no
                val strIndex = it.index
                val imgEx = it.imgEx

                binding.imgContents.visibility = View.VISIBLE
                binding.imgContents.setImageResource(getImageResId(strIndex, nReplace))
                binding.tvImgEx.apply {
                    visibility = View.VISIBLE
                    text = imgEx
                }
            }

            // Writes are allowed on the UI thread because the click handler below commits
            // synchronously on it; after a schema change, stored favorites are wiped rather than
            // migrated.
            val realmConfig = RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .deleteRealmIfMigrationNeeded()
                .build()
            realm = Realm.getInstance(realmConfig)

            // A favorite is matched on the pair (no, index) together, not on no alone.
            val isFavorite = realm.where(ContentRecord::class.java)
                                .equalTo("no", it.no).and()
                                .equalTo("index", it.index).findAll()

            // When nothing matches, both icons keep the visibility set in favorite_action_bar.
            if(isFavorite.size >= 1) {
                btn_select.visibility = View.VISIBLE
                btn_unselect.visibility = View.GONE
            }

            // toggles the favorite state of this term
            btn_right.setOnClickListener { v ->

                if (btn_select.visibility == View.GONE && btn_unselect.visibility == View.VISIBLE) {
                    // Runs when the unselected icon is showing: it copies every field of the entry
                    // into a new ContentRecord inside a manually opened and committed transaction.
                    realm.beginTransaction()
                    val myMemo = realm.createObject(ContentRecord::class.java)
                    myMemo.no = it.no
                    myMemo.index = it.index
                    myMemo.title = it.title
                    myMemo.subTitle = it.subTitle
                    myMemo.contents = it.contents
                    myMemo.isImg = it.isImg
                    myMemo.imgEx = it.imgEx
                    realm.commitTransaction()

                    btn_select.visibility = View.VISIBLE
                    btn_unselect.visibility = View.GONE

                    val strToast = "즐겨찾기에 저장되었습니다!"
                    showToast(this, strToast)
                }
                else {
                    // Deletes every record matching the pair, so duplicates of the same term are
                    // cleared in one go.
                    val deleteContents = realm.where(ContentRecord::class.java)
                                            .equalTo("no", it.no).and()
                                            .equalTo("index", it.index).findAll()

                    // executeTransaction commits on success and cancels the transaction if the
                    // block throws.
                    realm.executeTransaction { deleteContents.deleteAllFromRealm() }
                    btn_select.visibility = View.GONE
                    btn_unselect.visibility = View.VISIBLE

                    val strToast = "즐겨찾기가 취소되었습니다!"
                    showToast(this, strToast)
                }
            }
        }

        val adContainerView = binding.adViewContainer
        val adId = "ca-app-pub-0000000000000000/0000000001"
        loadBannerAd(this, adContainerView, adId)
    }

    override fun onDestroy() {
        // Pairs with Realm.getInstance in onCreate and releases that instance.
        realm.close()
        super.onDestroy()
    }
}
