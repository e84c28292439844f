/*
 * Exposes the remote member-info fetch as a Flow, handing the actual call to
 * MemberRemoteDataSource.
 */
package com.cyvonex.aistudy.center.data

import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MemberDataRepository @Inject constructor(private val remoteSource: MemberRemoteDataSource) {

    /**
     * This is a cold flow: each collection repeats the remote call and emits one value, and flowOn
     * runs that work on IO.
     */
    fun getMemberInfo(): Flow<RespMemberInfo> = flow {
        emit(remoteSource.getMemberInfo())
    }.flowOn(Dispatchers.IO)
}
