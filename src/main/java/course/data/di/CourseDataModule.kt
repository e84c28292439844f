/*
 * A Hilt module bound to the singleton component that builds the course data chain. One
 * RestService for the common host feeds a CourseDataRemoteSource, which in turn feeds a
 * CourseDataRepository.
 */
package course.data.di

import com.cyvonex.aistudy.course.data.CourseDataRepository
import com.cyvonex.aistudy.course.data.ds.CourseDataRemoteSource
import com.cyvonex.aistudy.course.data.net.RestService
import network.NetworkConfig
import http.ServiceFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * course data module提供单例的RestService用来请求network服务
 */
@Module
@InstallIn(SingletonComponent::class)
class CourseDataModule {

    @Singleton
    @Provides
    fun provideRestService(): RestService {
        return ServiceFactory
            .forHost(NetworkConfig.getCommonHost())
            .create(RestService::class.java)
    }

    /**
     * This provider has no scope, so each injection gets a new remote source. Every one of them
     * wraps the same singleton RestService.
     */
    @Provides
    fun provideRemoteSource(restService: RestService): CourseDataRemoteSource {
        return CourseDataRemoteSource(restService)
    }

    @Provides
    fun provideRepository(dataSource: CourseDataRemoteSource): CourseDataRepository {
        return CourseDataRepository(dataSource)
    }
}
