/*
 * Hilt wiring for the singleton component: repository depends on data source, which depends on the
 * REST service. Only the service is `@Singleton`; each injection of the data source or repository
 * builds new instances that share that one service.
 */
package di

import com.cyvonex.aistudy.gongteacher.data.GongTeacherDataSource
import com.cyvonex.aistudy.gongteacher.data.GongTeacherRepository
import com.cyvonex.aistudy.gongteacher.data.net.GongRestService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import http.ServiceFactory
import javax.inject.Singleton
import network.NetworkConfig

@Module
@InstallIn(SingletonComponent::class)
class GongTeacherModule {
    @Provides
    fun provideDataSource(restService: GongRestService): GongTeacherDataSource {
        return GongTeacherDataSource(restService)
    }

    @Provides
    fun provideRepository(
        dataSource: GongTeacherDataSource
    ): GongTeacherRepository {
        return GongTeacherRepository(dataSource)
    }

    @Provides
    @Singleton
    fun provideRestService(): GongRestService {
        // The common host is read only once, when the singleton is first created.
        val factory = ServiceFactory.forHost(NetworkConfig.getCommonHost())
        return factory.create(GongRestService::class.java)
    }
}
