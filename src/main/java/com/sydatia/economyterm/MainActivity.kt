/*
 * Drives the main screen: it loads the word list from a bundled JSON asset and sorts every entry
 * into fifteen buckets by the initial consonant of its title. It then shows one row per bucket,
 * with its count, in a RecyclerView. Tapping a row with a nonzero count passes that bucket to
 * DictionaryListActivity, while a zero count shows a toast instead. The navigation drawer links to
 * other screens, store pages, sharing and email, and hosts a daily-alarm switch whose state
 * combines the "IsReceiveDaily" preference with the notification permission on API 33 and later.
 * onResume rebuilds the drawer header from saved quiz scores, and back presses exit only when
 * repeated within two seconds.
 */
package com.sydatia.economyterm

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdsInitializer
import app.ui.list.DictionaryIndexAdapter
import com.sydatia.economyterm.BaseActivity
import com.sydatia.economyterm.free.R
import com.google.gson.Gson
import app.binding.MainBinding
import app.model.ContentList
import app.model.ContentList.ContentEntry
import app.model.IndexedNumber
import prefs.PrefsHelper
import app.view.AssetReader
import app.view.LaunchTask
import java.io.Serializable

/**
 * Implements ItemClickListener so the index adapter can report row taps back to onItemClick; the
 * binding comes from BindingInflater passed to BaseActivity.
 */
class MainActivity : BaseActivity<MainBinding>(BindingInflater) , DictionaryIndexAdapter.ItemClickListener {

    /**
     * Assigned in onCreate; onOptionsItemSelected forwards to it so the home button opens and
     * closes the drawer.
     */
    lateinit var mDrawerToggle: ActionBarDrawerToggle
    lateinit var menu : Menu
    /**
     * The daliy_alarm drawer item; updateDailyAlarmState sets its bell icon from the saved
     * preference.
     */
    lateinit var menuItem: MenuItem
    /**
     * Action view of menuItem that holds dailyAlarmSwitch; setActionView can replace it later.
     */
    private var actionView : View? = null
    lateinit var dailySwitch: SwitchCompat

    /**
     * Every entry parsed from the asset, in file order; the bucket lists below hold references to
     * these same entry objects.
     */
    private val allWords  = arrayListOf<ContentEntry>()

    /**
     * One bucket per initial consonant, filled once in onCreate; each entry lands in at most one
     * bucket, and onItemClick hands the matching bucket to openDictionary.
     */
    private val giyeokWords   = arrayListOf<ContentEntry>()
    private val nieunWords    = arrayListOf<ContentEntry>()
    private val digeutWords   = arrayListOf<ContentEntry>()
    private val rieulWords    = arrayListOf<ContentEntry>()
    private val mieumWords    = arrayListOf<ContentEntry>()
    private val bieupWords    = arrayListOf<ContentEntry>()
    private val siotWords     = arrayListOf<ContentEntry>()
    private val ieungWords    = arrayListOf<ContentEntry>()
    private val jieutWords    = arrayListOf<ContentEntry>()
    private val chieutWords   = arrayListOf<ContentEntry>()
    private val khieukhWords   = arrayListOf<ContentEntry>()
    private val tieutWords    = arrayListOf<ContentEntry>()
    private val pieupWords    = arrayListOf<ContentEntry>()
    private val hieutWords    = arrayListOf<ContentEntry>()
    /**
     * Collects titles whose first character is not a precomposed Hangul syllable; these are shown
     * under the "ect" row.
     */
    private val otherWords    = arrayListOf<ContentEntry>()

    /**
     * Enabled from the start, so every back press goes through exitOnDoubleBack instead of closing
     * the activity directly.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed(this@MainActivity)
        }
    }

    companion object {
        
        /**
         * Runs on every switch change, so the permission request on API 33+ is issued before the
         * preference write; the preference is written at once, whatever the permission answer
         * turns out to be.
         */
        private fun onDailyAlarmToggled(activity: MainActivity, button: CompoundButton, isChecked: Boolean) {
            activity.requestNotificationPermission()

            if (isChecked) {
                (PrefsHelper[activity]).edit().putBoolean("IsReceiveDaily", true).apply()
                activity.binding.navigationView.menu.findItem(R.id.daliy_alarm).setIcon(R.drawable.ic_turn_on_bell)
            } else {
                (PrefsHelper[activity]).edit().putBoolean("IsReceiveDaily", false).apply()
                // Turning off re-reads the just-saved false, which sets the switch off and the
                // menu icon to the off bell.
                activity.updateDailyAlarmState()
                activity.binding.navigationView.menu.findItem(R.id.daliy_alarm).setIcon(R.drawable.ic_turn_off_bell)
            }
        }

        private fun openSearch(activity: MainActivity, view: View) {
            val intent = Intent(activity, SearchActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Returning false means the tapped item is not shown as selected in the drawer; ids
         * without a branch do nothing.
         */
        private fun onNavigationItemSelected(activity:MainActivity, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.favorite -> {
                    val intent = Intent(activity, FavoriteActivity::class.java)
                    activity.startActivity(intent)
                }
                R.id.alarm_setting -> activity.showNotificationSettingDialog()
                R.id.jafeeltime -> activity.openJafeelTime()
                // The negative button's handler is empty, so that button only closes the dialog.
                R.id.paid ->
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.menu_paid_alert_title))
                        .setMessage(activity.getString(R.string.menu_paid_alter_message))
                        .setPositiveButton("바로가기") { dialog, which -> openPaidAppStore(activity,dialog, which)}
                        .setNegativeButton("다음에"){ dialog, which -> skipPaidDialog(dialog, which)}
                        .create()
                        .show()

                R.id.time_setting -> {
                    val intent = Intent(activity, AlarmTimeSettingActivity::class.java)
                    activity.startActivity(intent)
                }
                R.id.terms -> {
                    val intent = Intent(activity, TermsActivity::class.java)
                    activity.startActivity(intent)
                }
                R.id.rmd01 -> activity.showRecommendDialog("com.example.koreanterm.free")
                R.id.rmd02 -> activity.showRecommendDialog("com.example.historyterm.free")
                R.id.rmd03 -> activity.showRecommendDialog("com.example.whistoryterm.free")
                R.id.share -> {
                    val kakaoStr = "com.kakao.talk"
                    // A null launch intent means the package cannot be launched from here, so the
                    // user is offered its store page instead of the share.
                    val packageInfo = activity.packageManager.getLaunchIntentForPackage(kakaoStr)

                    if (packageInfo != null) {
                        val sendIntent = Intent()

                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        // setPackage limits the send to that one app; createChooser still wraps it
                        // before starting.
                        sendIntent.setPackage(kakaoStr)

                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " \n")
                        // Intent.EXTRA_TEXT부분 : 카카오톡 채팅에 메시지 내용으로 입력됨
                        val kakaoMsg = "공부의 시작은 용어 정리부터 교과서 속 용어 - 정치/경제 편," +
                                "\n\n\nhttps://play.google.com/store/apps/details?id=" + activity.packageName
                        sendIntent.putExtra(Intent.EXTRA_TEXT, kakaoMsg)
                        activity.startActivity(Intent.createChooser(sendIntent, "공유"))

                    } else {
                        AlertDialog.Builder(activity)
                                .setMessage("카카오톡 설치가 필요합니다.")
                                .setPositiveButton("설치") { dialog, which -> openSnsInStore(kakaoStr, activity, dialog, which) }
                                .create()
                                .show()
                    }
                }
                R.id.email -> {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    // This type is overwritten before the intent is started; only "message/rfc822"
                    // reaches the started intent.
                    emailIntent.type = "plain/Text"

                    //수신에 이메일 주소를 적습니다.
                    val address = arrayOf("support@mail.example")
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, address)

                    //이메일 '제목'에 들어갈 내용입니다.
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "<'" + activity.getString(R.string.app_name) + "' 오류 신고>")
                    //이메임 '본문'에 들어갈 내용입니다.
                    val appVersion = "1.0.5"
                    val deviceName = Build.MODEL
                    val osVersionName = Build.VERSION.RELEASE
                    // Pre-fills the body with app version, device model and OS release, leaving
                    // the user to type below the last line.
                    var text = "앱 버전 (AppVersion):" + appVersion + "\n" +
                            "기기명 (Device):" + deviceName + "\n" +
                            "안드로이드 OS (Android OS):" + osVersionName + "\n" +
                            "내용 (Content):" + "\n"
                    emailIntent.putExtra(Intent.EXTRA_TEXT, text)

                    //설정한 내용을 바탕으로 이메일 앱을 실행합니다.
                    emailIntent.type = "message/rfc822"
                    activity.startActivity(emailIntent)
                }
            }

            return false
        }

        /**
         * Tries the market: scheme first; if no app handles it, startActivity throws
         * ActivityNotFoundException and the same package opens as a web page instead.
         */
        private fun openSnsInStore(snsName: String, activity: MainActivity, dialog: DialogInterface, which: Int) {
            val uri = Uri.parse("market://details?id=$snsName")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$snsName")
                    )
                )
            }
        }

        /**
         * Same two-step store opening as openSnsInStore, for the fixed package held in snsName.
         */
        private fun openPaidAppStore(activity: MainActivity, dialog: DialogInterface, index: Int) {
            val snsName = "com.example.economyterm.paid"
            val uri = Uri.parse("market://details?id=$snsName")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$snsName")
                    )
                )
            }

        }

        private fun skipPaidDialog(dialog: DialogInterface, index : Int){

        }

        /**
         * Same two-step store opening, used by showRecommendDialog for the package passed in.
         */
        private fun openAppInStore(snsName: String, activity: MainActivity, dialog: DialogInterface, which: Int) {
            val uri = Uri.parse("market://details?id=$snsName")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$snsName")
                    )
                )
            }

        }

        private fun skipRecommendDialog(dialog: DialogInterface, index: Int){

        }

        /**
         * Opens this app's details page in system settings, where notifications can be allowed
         * after a denial.
         */
        private fun openAppSettings(activity: MainActivity, dialog: DialogInterface, which: Int) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:${activity.packageName}"))
            activity.startActivity(intent)
        }

        private fun skipNotificationSettingDialog(dialog: DialogInterface, index: Int){

        }

        /**
         * Entry point for backPressCallback.
         */
        fun handleBackPressed(activity: MainActivity) {
            activity.exitOnDoubleBack()
        }
    }


    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    private var lastBackPressTime: Long = 0L
    /**
     * Set on the first press of a pair and cancelled when the second press exits.
     */
    private var exitToast: Toast?=null

    /**
     * Ties requestNotificationPermission to the check in onRequestPermissionsResult; results with
     * any other code are ignored there.
     */
    private val permissionRequestCode  = 301

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that
     * nothing is requested. If the permission is already granted, no dialog appears; otherwise the
     * answer arrives in onRequestPermissionsResult.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()

        // Raises the navigation view in z-order so it is drawn and touched above its sibling
        // views.
        binding.navigationView.bringToFront()
        mDrawerToggle = ActionBarDrawerToggle(this,
                binding.drawerLayout, R.string.app_name, R.string.app_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // syncState shows the drawer indicator matching the current open or closed state; the
        // listener added next keeps it in step as the drawer moves.
        mDrawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(mDrawerToggle)
        menu = binding.navigationView.menu

        menuItem = menu.findItem(R.id.daliy_alarm)
        actionView = menuItem.actionView
        // dailySwitch must be set before updateDailyAlarmState runs, because that method writes to
        // it.
        dailySwitch = actionView?.findViewById<View>(R.id.dailyAlarmSwitch) as SwitchCompat

        // Sets the switch before its listener is attached, so this initial setting does not run
        // onDailyAlarmToggled and write the preference back.
        updateDailyAlarmState()

        dailySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onDailyAlarmToggled(this, buttonView, isChecked)
        }

        // The notification-settings item is only shown where the runtime notification permission
        // exists (API 33+).
        if (  Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU  ) {
            menu.findItem(R.id.alarm_setting).isVisible = true
        }

        // Fills allWords from the json/h_economy.json asset through loadWordList; the buckets
        // below are derived from this list once per onCreate.
        allWords.addAll(loadWordList("h_economy"))

        val allIndex = allWords.size

        // Classifies each entry with getInitialConsonant on its title. Example: a title starting
        // with '나' yields "ㄴ" and goes to nieunWords, while one starting with "A" yields "ect" and
        // goes to otherWords.
        for( index in 0 until allIndex) {
            // Doubled initials (ㄲ, ㄸ, ㅃ, ㅆ, ㅉ) are merged into their plain consonant's bucket. Any
            // other result, including "ect", goes to otherWords.
            when (getInitialConsonant(allWords[index].title)) {
                // 빈 제목은 분류하지 않음
                null -> {}
                "ㄱ", "ㄲ" -> giyeokWords.add(allWords[index])
                "ㄴ" -> nieunWords.add(allWords[index])
                "ㄷ", "ㄸ" -> digeutWords.add(allWords[index])
                "ㄹ" -> rieulWords.add(allWords[index])
                "ㅁ" -> mieumWords.add(allWords[index])
                "ㅂ", "ㅃ" -> bieupWords.add(allWords[index])
                "ㅅ", "ㅆ" -> siotWords.add(allWords[index])
                "ㅇ" -> ieungWords.add(allWords[index])
                "ㅈ", "ㅉ" -> jieutWords.add(allWords[index])
                "ㅊ" -> chieutWords.add(allWords[index])
                "ㅋ" -> khieukhWords.add(allWords[index])
                "ㅌ" -> tieutWords.add(allWords[index])
                "ㅍ" -> pieupWords.add(allWords[index])
                "ㅎ" -> hieutWords.add(allWords[index])
                else -> otherWords.add(allWords[index])
            }
        }

        // Rows in display order, each carrying its bucket's size. onItemClick matches these index
        // strings to pick a bucket and uses num to reject empty ones, so the strings must match
        // those in its when.
        val indexList = arrayListOf(
                IndexedNumber("ㄱ", giyeokWords.size),
                IndexedNumber("ㄴ", nieunWords.size),
                IndexedNumber("ㄷ", digeutWords.size),
                IndexedNumber("ㄹ", rieulWords.size),
                IndexedNumber("ㅁ", mieumWords.size),
                IndexedNumber("ㅂ", bieupWords.size),
                IndexedNumber("ㅅ", siotWords.size),
                IndexedNumber("ㅇ", ieungWords.size),
                IndexedNumber("ㅈ", jieutWords.size),
                IndexedNumber("ㅊ", chieutWords.size),
                IndexedNumber("ㅋ", khieukhWords.size),
                IndexedNumber("ㅌ", tieutWords.size),
                IndexedNumber("ㅍ", pieupWords.size),
                IndexedNumber("ㅎ", hieutWords.size),
                IndexedNumber("ect", otherWords.size)
        )

        // The adapter reports row taps to this activity through setListener, which leads to
        // onItemClick.
        binding.rvIndex.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            addItemDecoration(DividerItemDecoration(this@MainActivity, DividerItemDecoration.VERTICAL))
            adapter = DictionaryIndexAdapter(this@MainActivity, indexList).also {
                it.setListener(this@MainActivity)
            }
        }


        menu.findItem(R.id.paid).isVisible = true

        val adViewContainer = binding.adViewContainer
        loadBannerAd(
                this,
                adViewContainer,
                "YOUR_BANNER_AD_UNIT_ID"
        )

        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")

        //fab 버튼 추가. 아래로 스크롤 시 숨기고, 위로 스크롤 시 보이게 구현합니다.
        binding.rvIndex.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy means the list scrolled toward its end. The visibility checks keep
                // hide and show from being called again on every scroll step.
                if (dy > 0 && binding.fabSearch.visibility == View.VISIBLE) {
                    binding.fabSearch.hide()
                } else if (dy < 0 && binding.fabSearch.visibility != View.VISIBLE) {
                    binding.fabSearch.show()
                }
            }
        })

        binding.fabSearch.setOnClickListener {
            openSearch(this, it)
        }

        binding.navigationView.setNavigationItemSelectedListener { item: MenuItem -> onNavigationItemSelected(this, item) }

        val task = LaunchTask(this)
        task.start()
        AdsInitializer.initialize(this)
        // Registered with this activity as lifecycle owner, so the callback only takes effect
        // while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }


    /**
     * A row with num 0 shows a toast naming its index; an index string not listed below does
     * nothing.
     */
    override fun onItemClick(item: IndexedNumber) {
        if (item.num > 0)
            when (item.index) {
                "ㄱ" -> openDictionary(giyeokWords, "ㄱ")
                "ㄴ" -> openDictionary(nieunWords, "ㄴ")
                "ㄷ" -> openDictionary(digeutWords, "ㄷ")
                "ㄹ" -> openDictionary(rieulWords, "ㄹ")
                "ㅁ" -> openDictionary(mieumWords, "ㅁ")
                "ㅂ" -> openDictionary(bieupWords, "ㅂ")
                "ㅅ" -> openDictionary(siotWords, "ㅅ")
                "ㅇ" -> openDictionary(ieungWords, "ㅇ")
                "ㅈ" -> openDictionary(jieutWords, "ㅈ")
                "ㅊ" -> openDictionary(chieutWords, "ㅊ")
                "ㅋ" -> openDictionary(khieukhWords, "ㅋ")
                "ㅌ" -> openDictionary(tieutWords, "ㅌ")
                "ㅍ" -> openDictionary(pieupWords, "ㅍ")
                "ㅎ" -> openDictionary(hieutWords, "ㅎ")
                "ect" -> openDictionary(otherWords, "ect")
            }
        else {
            showToast(this, "'" + item.index + "' 으로 시작하는 '정치/경제 용어'가 없습니다.")
        }
    }

    /**
     * Returns null for an empty title, the initial jamo for a precomposed Hangul syllable, and
     * "ect" for anything else. The array lists Unicode's 19 initials in order, so index 0 is "ㄱ"
     * and 18 is "ㅎ". Doubled initials come back as their own strings, and the caller merges them
     * into buckets.
     */
    private fun getInitialConsonant(text: String): String? {
        if (text.isEmpty()) return null
        val initialConsonants = arrayOf(
            "ㄱ", "ㄲ", "ㄴ", "ㄷ", "ㄸ", "ㄹ", "ㅁ", "ㅂ", "ㅃ",
            "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅉ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ"
        )
        val firstChar = text[0]
        // Any first character outside '가'..'힣' is reported as "ect", which includes Latin letters,
        // digits, bare jamo and full-width symbols.
        return if (firstChar in '가'..'힣') {
            // Hangul syllables are laid out from U+AC00 as initial*588 + medial*28 + final, so
            // dividing by 28 and then by 21 keeps only the initial. Example: '나' is U+B098, giving
            // base 1176; 1176/28 = 42 and 42/21 = 2, which is "ㄴ". For '힣', 11171/28/21 = 18,
            // which is "ㅎ".
            val base = firstChar.code - 0xAC00
            initialConsonants[base / 28 / 21] //초성검색을 위해 28 * 21 의 공식으로 분류하여 string 판단함
        } else "ect"
    }

    /**
     * ArrayList is Serializable, so each bucket is passed whole under "INTNET_KEY_DICTIONARY",
     * with its label under "INTNET_KEY_INDEX"; the receiving activity must read these same keys.
     */
    private fun openDictionary(list: List<ContentEntry>, index: String) {
        val intent = Intent(this, DictionaryListActivity::class.java)
        intent.putExtra("INTNET_KEY_DICTIONARY", (list as Serializable))
        intent.putExtra("INTNET_KEY_INDEX", index)
        startActivity(intent)
    }

    /**
     * Reads the asset text and lets Gson map it onto ContentList, returning that object's list
     * field.
     */
    private fun loadWordList(file : String) : List<ContentEntry>
            = Gson().fromJson(AssetReader.readAsset("json/$file.json", this), ContentList::class.java).list

    private fun openJafeelTime() {
        val intent = Intent(this, JafeelTimeWebViewActivity::class.java)
        startActivity(intent)
    }

    /**
     * Keeps the toast in exitToast so a second back press can cancel it while exiting.
     */
    private fun showExitToast() {
        exitToast = Toast.makeText(this,
            "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT)
        exitToast!!.show()
    }

    /**
     * Example: a press at t=5000 stores 5000 and shows the toast. A press at 6500 is within
     * 5000+2000 and finishes the activity, while a press at 7500 would instead restart the window.
     * exitToast is always set when the second branch runs, because reaching it needs an earlier
     * first press.
     */
    private fun exitOnDoubleBack() {
        // 두번 클릭 체크, 두번 클릭시 종료하도록 함.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis()
            showExitToast()
            return
        }
        if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
            finish()
            exitToast!!.cancel()
        }
    }

    /**
     * Uses this activity's own preferences from getPreferences, not PrefsHelper.
     * "KEY_FIRST_LAUNCH" defaults to "Y" and is set to "N" before the request, so the request is
     * only made while the stored value is not "N".
     */
    private fun requestPermissionOnFirstLaunch() {
        val pref = getPreferences(MODE_PRIVATE)

        val string = pref.getString("KEY_FIRST_LAUNCH", "Y").toString()
        if ( "N" == string) {
            return
        }
        pref.edit().putString("KEY_FIRST_LAUNCH", "N").apply()
        requestNotificationPermission()
    }

    /**
     * Any options item tap, the drawer toggle included, first runs the one-time permission
     * request.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean{
        requestPermissionOnFirstLaunch()
        mDrawerToggle.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    fun onQuiz(v: View) {
        val intent = Intent(this, QuizActivity::class.java)
        startActivity(intent)
    }

    /**
     * The preference defaults to true when it was never saved. On API 33+ without
     * POST_NOTIFICATIONS, the switch is forced off while the bell icon still follows the
     * preference, so a saved true with the permission denied shows the on bell beside a switch
     * that is off.
     */
    private fun updateDailyAlarmState() {
        val receiveNotification = (PrefsHelper[this]).getBoolean("IsReceiveDaily", true  )
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            if(ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                this.dailySwitch.isChecked = false
            } else {
                this.dailySwitch.isChecked = receiveNotification
            }
        } else {
            this.dailySwitch.isChecked = receiveNotification
        }

        if (receiveNotification) menuItem.setIcon(R.drawable.ic_turn_on_bell)
        else menuItem.setIcon(R.drawable.ic_turn_off_bell)
    }

    /**
     * Only the positive button acts, leading to openAppSettings; the negative button just closes
     * the dialog.
     */
    private fun showNotificationSettingDialog() {
        AlertDialog.Builder(this)
                .setTitle("알림 설정 이동")
                .setMessage("알림 설정을 허용하기 위해서는 애플리케이션 설정 정보로 이동해야 합니다.")
                .setPositiveButton("바로가기") { dialog, which -> openAppSettings(this,dialog, which) }
                .setNegativeButton("다음에"){ dialog, which -> skipNotificationSettingDialog(dialog, which)}
                .create()
                .show()

    }

    /**
     * appName is the package id passed to openAppInStore; the title reuses the paid-app alert
     * title.
     */
    private fun showRecommendDialog(appName: String) {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.menu_paid_alert_title))
                .setMessage("추천 앱을 설치하기 위해서는 구글 플레이로 이동해야 합니다.")
                .setPositiveButton("바로가기") { dialog, which -> openAppInStore(appName, this, dialog, which) }
                .setNegativeButton("다음에"){ dialog, which -> skipRecommendDialog(dialog, which)}
                .create()
                .show()
    }

    /**
     * Empty grantResults, as when the request is cancelled, is treated as denied. Both outcomes
     * refresh the switch, since updateDailyAlarmState checks the permission itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        if (requestCode == permissionRequestCode)
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateDailyAlarmState()
                showToast(this, "알림 허용")
            } else {
                updateDailyAlarmState()
                showToast(this, "알림 비허용 '애플리케이션 설정 > 알림 허용' 수정 후 사용할 수 있습니다.")
            }
    }

    /**
     * Runs every time the screen comes back, so the saved scores are re-read each time.
     */
    override fun onResume() {
        super.onResume()
        val navigationView = binding.navigationView
        // 이전에 추가된 헤더를 제거한 뒤 다시 추가
        if (navigationView.getHeaderView(0) != null)
            // Without this removal, each resume would add another header below the previous one.
            navigationView.removeHeaderView(navigationView.getHeaderView(0))

        val headerView = navigationView
                .inflateHeaderView(R.layout.layout_navi_header)

        val imgLv = headerView.findViewById<ImageView>(R.id.img_lv)
        val txtLv = headerView.findViewById<TextView>(R.id.tv_lv)
        val txtBest = headerView.findViewById<TextView>(R.id.tv_best_score)
        val txtSeries = headerView.findViewById<TextView>(R.id.tv_correct_series)
        // Scores show 0 when they were never saved.
        txtBest.text = PrefsHelper[this].getInt("KEY_BEST_SCORE", 0).toString()
        txtSeries.text = PrefsHelper[this].getInt("KEY_BEST_SERIES_CORRECT", 0).toString() + "회"


        val prefs = PrefsHelper[this]
        // Maps the best-correct count to a rank. Example: 75 falls in 51..80, giving img_lv_04 and
        // "Lv 과장". Values above 140, and any negative value, reach the else branch.
        val pref = prefs.getInt("KEY_BEST_CORRECT", 0)
        //최고 기록
        when (pref) {
            in 0..20 -> {
                imgLv.setImageResource(R.drawable.img_lv_06)
                txtLv.text = "Lv 사원"
            }
            in 21..50 -> {
                imgLv.setImageResource(R.drawable.img_lv_05)
                txtLv.text = "Lv 대리"
            }
            in 51..80 -> {
                imgLv.setImageResource(R.drawable.img_lv_04)
                txtLv.text = "Lv 과장"
            }
            in 81..100 -> {
                imgLv.setImageResource(R.drawable.img_lv_03)
                txtLv.text = "Lv 부장"
            }
            in 101..120 -> {
                imgLv.setImageResource(R.drawable.img_lv_02)
                txtLv.text = "Lv 이사"
            }
            in 121..140 -> {
                imgLv.setImageResource(R.drawable.img_lv_01)
                txtLv.text = "Lv 사장"
            }
            else -> {
                imgLv.setImageResource(R.drawable.img_lv_00)
                txtLv.text = "Lv CEO"
            }
        }
    }

    /**
     * Only replaces the field; dailySwitch keeps the view found in onCreate.
     */
    fun setActionView(view: View?) {
        actionView = view
    }

}
