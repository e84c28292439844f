/*
 * Supplies singleton-scoped Hilt bindings: CenterService and CommonService are both built by
 * ServiceFactory against the common host. CommonService then feeds MemberRemoteDataSource, which
 * feeds MemberDataRepository. The data source and repository carry no scope, so each injection
 * builds new instances around the one shared CommonService.
 */
package app.di.center

import com.melderio.cyvonex.engine.business.services.CommonService
import com.cyvonex.aistudy.center.data.MemberDataRepository
import com.cyvonex.aistudy.center.data.MemberRemoteDataSource
import com.cyvonex.aistudy.center.service.CenterService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import network.NetworkConfig
import http.ServiceFactory

@Module
@InstallIn(
        SingletonComponent::class
)
class CenterServiceModule {

    @Singleton
    @Provides
    fun provideCenterService(): CenterService {
        return ServiceFactory
                .forHost(NetworkConfig.getCommonHost())
                .create(CenterService::class.java)
    }

    @Singleton
    @Provides
    fun provideCommonService(): CommonService {
        return ServiceFactory
                .forHost(NetworkConfig.getCommonHost())
                .create(CommonService::class.java)
    }

    @Provides
    fun provideMemberRemoteDataSource(restService: CommonService): MemberRemoteDataSource {
        return MemberRemoteDataSource(restService)
    }

    @Provides
    fun provideMemberDataRepository(dataSource: MemberRemoteDataSource): MemberDataRepository {
        return MemberDataRepository(dataSource)
    }
}
