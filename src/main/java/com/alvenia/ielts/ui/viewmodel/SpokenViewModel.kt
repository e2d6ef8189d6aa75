/*
 * Fetches a paged original list through the inherited launch helper into an observable LiveData,
 * and wraps three Room DAOs taken lazily from the shared AppDatabase. Each database method is a
 * suspend function that runs its DAO call on the IO dispatcher and returns once the call finishes,
 * so callers must invoke them from a coroutine. Lookups and deletes are keyed by userId, type,
 * officalId and taskId.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.JtingOriginalListBean
import com.alvenia.ielts.network.req.OriginalListReq
import com.alvenia.ielts.room.AppDatabase
import com.alvenia.ielts.room.dao.IndexRecordDao
import com.alvenia.ielts.room.dao.TrainingIndexRecordDao
import com.alvenia.ielts.room.dao.TrainingRecordDao
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.room.entity.TrainingIndexRecord
import com.alvenia.ielts.room.entity.TrainingRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpokenViewModel : BaseViewModel() {
    /**
     * Each DAO is created on first use, so AppDatabase.mAppDatabase must be initialised before any
     * database method here is first called.
     */
    private val mIndexDaoImpl: TrainingIndexRecordDao by lazy {
        AppDatabase.mAppDatabase.mTrainingIndexRecordDao()
    }

    private val mIndexRecordDaoImpl: IndexRecordDao by lazy {
        AppDatabase.mAppDatabase.mIndexRecordDao()
    }

    private val mTrainingRecordDaoImpl: TrainingRecordDao by lazy {
        AppDatabase.mAppDatabase.mTrainingRecordDao()
    }

    /**
     * Passed to launch as the target for the list requested in getOriginalList.
     */
    val mOriginalListBeanData: MutableLiveData<ArrayList<JtingOriginalListBean>> by lazy {
        MutableLiveData<ArrayList<JtingOriginalListBean>>()
    }

    /**
     * Forwards req's type, pageNum and pageSize to the service; showLoading defaults to true and
     * reaches launch unchanged.
     */
    fun getOriginalList(req: OriginalListReq, showLoading: Boolean = true) {
        launch(
            { mService.getOriginalList(req.type, req.pageNum, req.pageSize) },
            mOriginalListBeanData,
            showLoading
        )
    }

    /**
     * 插入进图记录单条
     */
    suspend fun insertOne(bean: TrainingIndexRecord): Unit = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Adding viewModelScope's context makes this block a child of the ViewModel's job, so the
        // write is cancelled once the ViewModel is cleared; every method below follows this
        // pattern.
        mIndexDaoImpl.insertOne(
            bean
        )
    }

    /**
     * 插入进图记录单条
     */
    suspend fun insertLastOne(bean:IndexRecord): Unit = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Writes an IndexRecord through a separate DAO, unlike insertOne, which writes a
        // TrainingIndexRecord.
        mIndexRecordDaoImpl.insertOne(
            bean
        )
    }

    /**
     * 查询单条训练记录
     */
    suspend fun findTrainingIndexRecord(
        userId: String,
        type: String,
        officalId: String,
        taskId: String,
    ): TrainingIndexRecord? =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The result is nullable, so callers must handle a missing record.
            mIndexDaoImpl.findTrainingIndexRecord(userId, type, officalId, taskId)
        }

    /**
     * 删除训练进图记录（根据userId，type，officalId，taskId）
     */
    suspend fun delteIndexRecodrds(
        userId: String,
        type: String,
        officalId: String,
        taskId: String,
    ): Unit = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Uses the same four keys as findTrainingIndexRecord.
        mIndexDaoImpl.delIndexRecodrds(userId, type, officalId, taskId)
    }

    /**
     * 插入训练列表数据
     */
    suspend fun insertTrainingRecords(trainingRecords: List<TrainingRecord>): Unit =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // The whole list goes to the DAO in one call.
            mTrainingRecordDaoImpl.insetAll(trainingRecords)
        }

    /**
     * 删除训练列表数据
     */
    suspend fun delteRecodrds(
        userId: String,
        type: String,
        officalId: String,
        taskId: String,
    ): Unit = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        mTrainingRecordDaoImpl.delRecodrds(userId, type, officalId, taskId)
    }
}
