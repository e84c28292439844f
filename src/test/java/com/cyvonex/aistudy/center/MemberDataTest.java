/*
 * Builds the member-data repository by hand through the generated Hilt factories, following the
 * same chain the component uses: module, CommonService, remote data source, repository. After
 * sign-in it collects the first value of getMemberInfo with runBlocking and checks the membership
 * and inventory the server returns.
 */
package com.cyvonex.aistudy.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cyvonex.aistudy.center.data.MemberDataRepository;
import com.cyvonex.aistudy.home.AppStart;
import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.center.CenterServiceModule;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import membermodule.CenterServiceFactory;
import membermodule.MemberDataRepositoryFactory;
import membermodule.MemberRemoteDataSourceFactory;

/** The member-info data layer as the Hilt component wires it (its CommonService), against the server. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataTest {

    @Test
    public void theRepositoryWiredAsTheComponentDoesReadsTheMembership() throws Exception {
        new AppStart().signIn("13800138000");
        CenterServiceModule module = new CenterServiceModule();
        // The factory calls nest in dependency order, and each one takes the module and the object
        // built just before it.
        MemberDataRepository repository = MemberDataRepositoryFactory.provideMemberDataRepository(module,
                MemberRemoteDataSourceFactory.provideMemberRemoteDataSource(module, CenterServiceFactory.provideCommonService(module)));
        // runBlocking with an empty context runs the suspending FlowKt.first on the test thread
        // and returns the flow's first emission. The cast is needed because the lambda's result
        // reaches Java as Object.
        RespMemberInfo info = (RespMemberInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(repository.getMemberInfo(), continuation));
        // The seed's student is a member until 2030-12-31.
        assertEquals("VALID", info.getMemberInfo().get(0).getMemberStatus());
        assertEquals("2030-12-31", info.getMemberInfo().get(0).getEndTime());
        // Only the presence of inventory info is checked here, not its counts.
        assertNotNull(info.getInventoryInfo());
    }
}
