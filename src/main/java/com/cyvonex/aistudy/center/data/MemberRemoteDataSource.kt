/*
 * Fetches member info through CommonService and unwraps the response with getData(), giving
 * MemberDataRepository only that payload.
 */
package com.cyvonex.aistudy.center.data

import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo

import javax.inject.Inject

class MemberRemoteDataSource @Inject constructor(private val restService: CommonService) {

    suspend fun getMemberInfo(): RespMemberInfo {
        return restService.getMemberInfo().getData()
    }
}
