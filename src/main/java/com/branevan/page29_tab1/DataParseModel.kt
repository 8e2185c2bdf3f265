/*
 * Loads ListData entries from a JSON asset into a list shared by all instances and reports
 * completion through mListDataResult. Callers call initData, observe mListDataResult, then read
 * listData. The first call parses the asset, and later calls only post true.
 */
package com.branevan.page29_tab1

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.branevan.sdkdemo.StringDecoder
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataParseModel : ViewModel() {

    private val gson = Gson()

    companion object {
        // Parsed data is shared by all instances and only loaded once
        private val mListData = mutableListOf<ListData>()
    }

    /**
     * Runs on Main, so the asset read and Gson parse happen on the UI thread; the result is
     * reported through mListDataResult.
     */
    private fun initJsonData(mContext: Context) =
        viewModelScope.launch(Dispatchers.Main) {
            val jsonData = readJsonFile(mContext, StringDecoder.decode("UBoDQRQNHQJPHhoAAA=="))

            val list = jsonData.use { gson.fromJson<Any>(it, object :
                TypeToken<MutableList<ListData>>() {}.type) } as MutableList<ListData>
            if (list == null) {
                mListDataResult.postValue(false)
            } else {
                // Appends to the shared companion list, so later instances see the same data
                // through listData.
                mListData.addAll(list)
                mListDataResult.postValue(true)
            }
        }

    /**
     * Returns null instead of throwing when the asset cannot be opened.
     */
    private fun readJsonFile(mContext: Context, jsonName: String): InputStreamReader? = try {
        val stream = mContext.resources.assets.open(jsonName)
        InputStreamReader(stream)
    } catch (e: IOException) {
        null
    }

    val listData: List<ListData>
        get() = mListData

    val mListDataResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun initData(mContext: Context) {
        // An empty shared list means nothing is loaded yet, so the parse runs. Otherwise the
        // cached data is reported at once.
        if (mListData.isEmpty()) {
            initJsonData(mContext)
        } else {
            mListDataResult.postValue(true)
        }
    }
}
