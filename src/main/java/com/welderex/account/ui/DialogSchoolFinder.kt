/*
 * A dialog fragment that lists the schools for a city and district passed in its arguments and
 * filters them as the user types. onCreate reads the arguments, initViews wires the close button,
 * the search watcher and the adapter, and loadData reads a built-in lexicon on the IO dispatcher
 * into schoolNames before handing it to the adapter. The watcher either swaps in highlighted
 * matches or restores the full list when the query is emptied. Tapping an item hands the fragment,
 * adapter and position to SchoolItemClickListener.
 */
package com.welderex.account.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.base.AppBaseViewBindingDialogFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogSchoolFinderBinding
import welderex.hub.SchoolItemClickListener
import welderex.hub.logLazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogSchoolFinder : AppBaseViewBindingDialogFragment<DialogSchoolFinderBinding>(),
    View.OnClickListener {

    /**
     * Created in initViews and null before that, so the watcher and loadData reach it only through
     * safe calls.
     */
    var adapter: SchoolAdapter? = null
    /**
     * Full unfiltered list, written on the IO thread by loadSchoolList; null when loading fails or
     * no lexicon entry matches the key.
     */
    var schoolNames: List<String>? = null
    private var schoolCity: String? = null
    private var schoolDistrict: String? = null
    var onSchoolSelected: ((CharSequence?) -> Unit)? = null
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button shows only while the field holds text.
            binding!!.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {
            if (!s.isNullOrEmpty()) {
                val content = s.toString()
                val list = mutableListOf<CharSequence>()
                schoolNames?.forEach {
                    // The match is a case-sensitive substring test. For example, the query "Mid"
                    // in "Central Middle School" is found at index 8, so characters 8 to 11 (end
                    // exclusive) are colored.
                    if (it.indexOf(content) != -1) {
                        val text = SpannableString(it)
                        // Only the first occurrence is highlighted. The span is a SpannableString,
                        // so the adapter must keep CharSequence rather than String.
                        text.setSpan(
                            ForegroundColorSpan(Color.parseColor("#444444")),
                            it.indexOf(content), it.indexOf(content) + content.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        list.add(text)
                    }
                }
                adapter?.schoolNames = list
                adapter?.notifyDataSetChanged()
            } else {
                // An empty query puts the unfiltered list back, so clearing the search undoes any
                // filtering.
                adapter?.schoolNames = schoolNames
                adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate, so the city and district are set before
        // the base class's setup runs.
        arguments?.apply {
            schoolCity = getString("extra_school_city")
            schoolDistrict = getString("extra_school_district")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        binding!!.closeButton.setOnClickListener(this)
        binding!!.searchInput.addTextChangedListener(searchWatcher)
        adapter = SchoolAdapter()
        binding!!.schoolList.layoutManager = LinearLayoutManager(context)
        binding!!.schoolList.adapter = adapter
    }

    override fun loadData() {
        launch {
            // Nothing loads when both the city and district are blank, and the list stays empty.
            if (!schoolCity.isNullOrEmpty() || !schoolDistrict.isNullOrEmpty()) {
                // 异步
                withContext(Dispatchers.IO) {
                    loadSchoolList()
                }
                adapter?.apply {
                    // An empty result becomes null, so getItemCount reports 0.
                    schoolNames = this@DialogSchoolFinder.schoolNames.takeIf { !it.isNullOrEmpty() }
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun loadSchoolList() {
        val adgzName = "base.school"
        // Extracts the built-in school lexicon from the assets directory "data/", overwriting any
        // earlier copy, before it can be loaded.
        val resultZip = WelderexAppLexiconApi.decompressLexicon(
            isBuildIn = true, assetsDir = "data/",
            cukuName = adgzName, isAdgz = true,
            isOverwrite = true
        )
        // On failure, schoolNames is left as it was rather than being cleared.
        if (!resultZip) {
            WelderexLogApi.eLog("$logTag->decompressLexicon() $adgzName.agdz missing!")
            return
        }
        val localADict = WelderexAppLexiconApi.loadLexiconForAdgz(adgzName)
        val schoolKey = "a"
        val keySplitter = "_"
        if (localADict == null) {
            WelderexLogApi.eLog("getSchoolList failed localADict is null!")
            schoolNames = null
            return
        }
        if (schoolCity.isNullOrEmpty() && schoolDistrict.isNullOrEmpty()) {
            WelderexLogApi.eLog("getSchoolList failed schoolCity=$schoolCity and schoolDistrict=$schoolDistrict is null!")
            schoolNames = null
            return
        }
        // The key has the form prefix_city_district, with blanks kept as empty parts. For example,
        // city "X" and district "Y" give "a_X_Y", and a missing district gives "a_X_".
        val key = "$schoolKey$keySplitter${schoolCity.orEmpty()}$keySplitter${schoolDistrict.orEmpty()}"
        val schoolText = localADict.searchByKeyText(key)
        // A matching entry holds tab-separated school names, and a missing entry leaves the list
        // null.
        schoolNames = schoolText?.split("\t")
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    /**
     * right_btn dismisses the dialog. iv_school_del empties the search field, which through the
     * watcher hides the clear button and restores the full list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.right_btn -> {
                dismiss()
            }
            R.id.iv_school_del -> {
                binding!!.searchInput.setText("")
            }
        }
    }

    override fun onDestroyView() {
        // The watcher is removed while the binding still exists, so later text events cannot reach
        // a destroyed view.
        binding!!.searchInput.removeTextChangedListener(searchWatcher)
        super.onDestroyView()
    }

    inner class SchoolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var schoolNames: List<CharSequence>? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_layout_school_name, parent, false)
            val holder = SchoolViewHolder(view)
            holder.nameView = view.findViewById(R.id.tv_school_name)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder as SchoolViewHolder) {
                // This relies on RecyclerView binding only positions below getItemCount, which is
                // 0 while the list is null.
                nameView.text = schoolNames!![position]
                // A new listener carrying the current position is attached on every bind, so
                // recycled views never keep a stale index.
                itemView.setOnClickListener(SchoolItemClickListener(this@DialogSchoolFinder, this@SchoolAdapter, position))
            }
        }

        override fun getItemCount(): Int {
            return schoolNames?.size ?: 0
        }

    }

    inner class SchoolViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned in onCreateViewHolder right after the holder is built, before any bind reads
         * it.
         */
        lateinit var nameView: TextView
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private val TagSupplier = {
            "DialogSchoolFinder"
        }.logLazy()
    }
}
