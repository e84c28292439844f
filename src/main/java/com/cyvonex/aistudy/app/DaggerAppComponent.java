/*
 * Builds the app's dependency graph as a tree of Hilt component objects. AppComponentBuilder
 * creates the singleton root, and builders on each level spawn activity-retained, activity,
 * fragment, view, view-with-fragment, view-model and service children, each holding references to
 * its ancestors. The root owns five network services that are created lazily and then cached, and
 * it assembles data sources and repositories from them on demand. View-model components turn those
 * repositories into view models through a provider map keyed by class name, and activities and
 * fragments reach that map through a shared factory. Child components are only built from their
 * parent, and the root's providers are set in its constructor before any accessor can run.
 */
package com.cyvonex.aistudy.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melderio.cyvonex.engine.business.services.CommonService;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cyvonex.aistudy.center.data.MemberDataRepository;
import com.cyvonex.aistudy.center.data.MemberRemoteDataSource;
import com.cyvonex.aistudy.course.LessonListActivity;
import com.cyvonex.aistudy.course.data.CourseDataRepository;
import com.cyvonex.aistudy.course.data.ds.CourseDataRemoteSource;
import com.cyvonex.aistudy.course.viewmodules.LessonListViewModel;
import com.cyvonex.aistudy.course.viewmodules.LessonListViewModelKey_Factory;
import com.cyvonex.aistudy.gongteacher.data.GongTeacherDataSource;
import com.cyvonex.aistudy.gongteacher.data.GongTeacherRepository;
import com.cyvonex.aistudy.gongteacher.data.net.GongRestService;
import com.cyvonex.aistudy.gongteacher.presentation.ui.GongTeacherActivity;
import com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel;
import com.cyvonex.aistudy.gongteacher.presentation.viewmodel.ViewModelKeyFactory;
import com.cyvonex.aistudy.history.CustomizedHistoryActivity;
import com.cyvonex.aistudy.history.HistoryActivity;
import com.cyvonex.aistudy.history.data.HistoryRepository;
import com.cyvonex.aistudy.history.data.ds.HistoryRemoteSource;
import com.cyvonex.aistudy.history.data.net.RestService;
import com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModel;
import com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModelKeyFactory;
import com.cyvonex.aistudy.history.viewmodels.HistoryViewModel;
import com.cyvonex.aistudy.history.viewmodels.HistoryViewModelKeyFactory;
import com.cyvonex.payment.data.datasource.PaymentDataSource;
import com.cyvonex.payment.data.repository.PaymentRepository;
import com.cyvonex.payment.di.PaymentModule;
import com.cyvonex.payment.di.PaymentModule_ProvidePayServiceFactory;
import com.cyvonex.payment.di.PaymentModule_ProvidePaymentDataSourceFactory;
import com.cyvonex.payment.di.PaymentModule_ProvidePaymentRepositoryFactory;
import com.cyvonex.payment.net.PayService;
import com.cyvonex.payment.presentation.viewmodel.PaymentViewModel;
import com.cyvonex.payment.presentation.viewmodel.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyvonex.payment.ui.PayActivity;
import com.cyvonex.payment.ui.WebViewPayFragment;

import course.data.di.CourseDataModule;
import course.data.di.RemoteSourceFactory;
import course.data.di.RepositoryFactory;
import course.data.di.RestServiceFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;
import gongteachermodule.GongTeacherDataSourceFactory;
import di.GongTeacherModule;
import gongteachermodule.GongTeacherRepositoryFactory;
import gongteachermodule.GongTeacherRestServiceFactory;
import historymodule.HistoryModule;
import historymodule.HistoryRemoteSourceFactory;
import historymodule.HistoryRepositoryFactory;
import historymodule.HistoryRestServiceFactory;
import membermodule.CenterServiceFactory;
import app.di.center.CenterServiceModule;
import membermodule.MemberDataRepositoryFactory;
import membermodule.MemberRemoteDataSourceFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Hilt component graph of {@link AiStudyApp}.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Private, so the graph is only reached through the static builder() or create() entry points.
  private DaggerAppComponent() {
  }

  // Returns a fresh builder with every module unset; build() fills any module still unset with a
  // default instance.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Shortcut for builder().build() with all five modules left at their no-argument defaults, so
  // each call yields a separate graph with its own cached services.
  public static AiStudyApp_HiltComponents.AiStudyAppComponent create() {
    return new AppComponentBuilder().build();
  }

  // Collects optional module instances before the root component is built. Setters return this for
  // chaining and reject null with a NullPointerException. Calling a setter again replaces the
  // earlier module.
  public static final class AppComponentBuilder {
    /**
     * Module fields stay null until a setter or build() assigns them. They are public and mutable,
     * so they hold whatever was last written.
     */
    public CourseDataModule courseModule;

    public GongTeacherModule gongTeacherModule;

    public HistoryModule historyModule;

    public CenterServiceModule memberModule;

    public PaymentModule paymentModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder courseModule(CourseDataModule courseModule) {
      this.courseModule = dagger.internal.Preconditions.checkNotNull(courseModule);
      return this;
    }

    public AppComponentBuilder gongTeacherModule(GongTeacherModule gongTeacherModule) {
      this.gongTeacherModule = dagger.internal.Preconditions.checkNotNull(gongTeacherModule);
      return this;
    }

    public AppComponentBuilder historyModule(HistoryModule historyModule) {
      this.historyModule = dagger.internal.Preconditions.checkNotNull(historyModule);
      return this;
    }

    /**
     * Takes a CenterServiceModule under the name memberModule; the member remote data source, the
     * member repository and the CommonService are all obtained from it.
     */
    public AppComponentBuilder memberModule(CenterServiceModule memberModule) {
      this.memberModule = dagger.internal.Preconditions.checkNotNull(memberModule);
      return this;
    }

    public AppComponentBuilder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = dagger.internal.Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * @deprecated The module instance is not kept by the component; the argument is only null-checked.
     */
    @Deprecated
    public AppComponentBuilder applicationContextModule(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated The module instance is not kept by the component; the argument is only null-checked.
     */
    @Deprecated
    public AppComponentBuilder hiltWrapperFragmentGetContextFix(
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      dagger.internal.Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Replaces every still-null module with a no-argument instance, then hands all five to the
     * root. The defaults are written back into the builder fields, so a second build() reuses the
     * same module objects. It still creates a new component with its own cached services, so two
     * builds never share a RestService or PayService instance.
     */
    public AiStudyApp_HiltComponents.AiStudyAppComponent build() {
      if (courseModule == null) {
        this.courseModule = new CourseDataModule();
      }
      if (gongTeacherModule == null) {
        this.gongTeacherModule = new GongTeacherModule();
      }
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (memberModule == null) {
        this.memberModule = new CenterServiceModule();
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      return new SingletonComponentImpl(courseModule, gongTeacherModule, historyModule, memberModule, paymentModule);
    }
  }

  // Root component that lives as long as the application. It keeps the five modules and holds one
  // double-checked provider per network service. Its accessors build data sources and repositories
  // anew on each call, all on top of those shared services.
  public static final class SingletonComponentImpl extends AiStudyApp_HiltComponents.AiStudyAppComponent {
    public final CourseDataModule courseModule;

    public final GongTeacherModule gongTeacherModule;

    public final HistoryModule historyModule;

    public final CenterServiceModule memberModule;

    public final PaymentModule paymentModule;

    /**
     * Self reference passed to child builders and switching providers. As a field initializer it
     * is assigned before the constructor body runs, so it is already non-null when initialize()
     * uses it.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Each service provider field is null until initialize() runs. Every accessor below calls
     * get() on one of them, so no accessor may run before the constructor finishes.
     */
    public Provider<RestService> historyRestServiceProvider;

    public Provider<CommonService> commonServiceProvider;

    public Provider<GongRestService> gongRestServiceProvider;

    /**
     * The course RestService is a different type from the history RestService imported at the top,
     * hence the fully qualified name.
     */
    public Provider<com.cyvonex.aistudy.course.data.net.RestService> restServiceProvider;

    public Provider<PayService> payServiceProvider;

    private SingletonComponentImpl(CourseDataModule courseModuleParam,
        GongTeacherModule gongTeacherModuleParam, HistoryModule historyModuleParam,
        CenterServiceModule memberModuleParam, PaymentModule paymentModuleParam) {

      this.courseModule = courseModuleParam;
      this.gongTeacherModule = gongTeacherModuleParam;
      this.historyModule = historyModuleParam;
      this.memberModule = memberModuleParam;
      this.paymentModule = paymentModuleParam;
      // Modules are stored before initialize(). The switching providers read these fields when
      // get() is called, not at construction, so they always see the final modules.
      initialize(courseModuleParam, gongTeacherModuleParam, historyModuleParam, memberModuleParam, paymentModuleParam);

    }

    /**
     * Unscoped: each call asks the course module for a new remote source, but every one wraps the
     * same cached course RestService.
     */
    public final CourseDataRemoteSource courseDataRemoteSource() {
      return RemoteSourceFactory.provideRemoteSource(courseModule, restServiceProvider.get());
    }

    /**
     * Builds a fresh remote source and wraps it in a fresh repository on each call. For example,
     * two LessonListViewModel instances get two repositories over one shared course RestService.
     */
    public final CourseDataRepository courseDataRepository() {
      return RepositoryFactory.provideRepository(courseModule, courseDataRemoteSource());
    }

    /**
     * Same pattern for the teacher feature: a new data source on every call, always over the
     * single cached GongRestService.
     */
    public final GongTeacherDataSource gongTeacherDataSource() {
      return GongTeacherDataSourceFactory.provideDataSource(gongTeacherModule, gongRestServiceProvider.get());
    }

    public final GongTeacherRepository gongTeacherRepository() {
      return GongTeacherRepositoryFactory.provideRepository(gongTeacherModule, gongTeacherDataSource());
    }

    /**
     * Each call yields a new history remote source, while the history RestService beneath it is
     * created once per root.
     */
    public final HistoryRemoteSource historyRemoteSource() {
      return HistoryRemoteSourceFactory.provideRemoteSource(historyModule, historyRestServiceProvider.get());
    }

    /**
     * Both history view-model cases call this, so GeneratedHistoryViewModel and HistoryViewModel
     * each receive their own repository, backed by the same history RestService.
     */
    public final HistoryRepository historyRepository() {
      return HistoryRepositoryFactory.provideRepository(historyModule, historyRemoteSource());
    }

    /**
     * Builds its input through memberRemoteDataSource() below. The order of methods in the class
     * does not matter, only that commonServiceProvider has been set.
     */
    public final MemberDataRepository memberDataRepository() {
      return MemberDataRepositoryFactory.provideMemberDataRepository(memberModule, memberRemoteDataSource());
    }

    public final MemberRemoteDataSource memberRemoteDataSource() {
      return MemberRemoteDataSourceFactory.provideMemberRemoteDataSource(memberModule, commonServiceProvider.get());
    }

    /**
     * New payment data source per call, always wrapping the one cached PayService.
     */
    public final PaymentDataSource paymentDataSource() {
      return PaymentModule_ProvidePaymentDataSourceFactory.providePaymentDataSource(paymentModule, payServiceProvider.get());
    }

    /**
     * Creates a fresh data source and repository pair on each call; PaymentViewModel gets one such
     * pair each time it is constructed.
     */
    public final PaymentRepository paymentRepository() {
      return PaymentModule_ProvidePaymentRepositoryFactory.providePaymentRepository(paymentModule, paymentDataSource());
    }

    /**
     * Wraps each service SwitchingProvider in DoubleCheck, so the first get() builds the service
     * under a lock and every later get() returns that same object. The ids 0 to 4 used here must
     * match the cases in SwitchingProvider.get(). A wrong id would return an object of another
     * type, and because the cast is unchecked the error would only surface where the value is
     * used.
     */
    public final void initialize(final CourseDataModule courseModuleParam,
        final GongTeacherModule gongTeacherModuleParam, final HistoryModule historyModuleParam,
        final CenterServiceModule memberModuleParam, final PaymentModule paymentModuleParam) {
      this.historyRestServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RestService>(singletonComponentImpl, 0));
      this.commonServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CommonService>(singletonComponentImpl, 1));
      this.gongRestServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GongRestService>(singletonComponentImpl, 2));
      this.restServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.cyvonex.aistudy.course.data.net.RestService>(singletonComponentImpl, 3));
      this.payServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PayService>(singletonComponentImpl, 4));
    }

    /**
     * Empty body: handing the application to this component sets nothing on it.
     */
    @Override
    public void injectAiStudyApp(AiStudyApp aiStudyApp) {
    }

    /**
     * Returns an empty set, meaning no module contributes a value for this Hilt flag, so Hilt
     * applies its own default for fragment context handling.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call creates a new builder bound to this root. The retained component it builds is the
     * parent of activity and view-model components.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder2(singletonComponentImpl);
    }

    /**
     * Services get their builder straight from the root, skipping the activity levels entirely.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder2(singletonComponentImpl);
    }

    /**
     * One class serves all five singleton bindings, and the int id picks which factory get()
     * calls. initialize() always wraps it in DoubleCheck, so each factory runs at most once per
     * root component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The case comments name the type each id yields. The cast to T is unchecked, so the id
        // and the declared type argument must agree.
        switch (id) {
          case 0: // com.cyvonex.aistudy.history.data.net.RestService 
          return (T) HistoryRestServiceFactory.provideRestService(singletonComponentImpl.historyModule);

          case 1: // com.melderio.cyvonex.engine.business.services.CommonService 
          return (T) CenterServiceFactory.provideCommonService(singletonComponentImpl.memberModule);

          case 2: // com.cyvonex.aistudy.gongteacher.data.net.GongRestService 
          return (T) GongTeacherRestServiceFactory.provideRestService(singletonComponentImpl.gongTeacherModule);

          case 3: // com.cyvonex.aistudy.course.data.net.RestService 
          return (T) RestServiceFactory.provideRestService(singletonComponentImpl.courseModule);

          case 4: // com.cyvonex.payment.net.PayService 
          return (T) PaymentModule_ProvidePayServiceFactory.providePayService(singletonComponentImpl.paymentModule);

          // Reached only if a provider was built with an id outside 0 to 4; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds an activity-retained component. It needs nothing beyond the root, so build() has no
  // preconditions.
  public static final class ActivityRetainedComponentBuilder2 implements AiStudyApp_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    private ActivityRetainedComponentBuilder2(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public AiStudyApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }
  }

  // Builds a service component; service(...) must be called before build().
  public static final class ServiceComponentBuilder2 implements AiStudyApp_HiltComponents.ServiceC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public Service service;

    private ServiceComponentBuilder2(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceComponentBuilder2 service(Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AiStudyApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service if service(...) was never called. The setter
      // has already rejected a null argument.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponentImpl, service);
    }
  }

  // Builds the component for a view that lives inside a fragment. It captures all four ancestors
  // so the child can reach any of them.
  public static final class ViewWithFragmentComponentBuilder2 implements AiStudyApp_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public View view;

    private ViewWithFragmentComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder2 view(View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AiStudyApp_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException when view(...) was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  // Fragment builder obtained from an activity component. It carries that activity's retained and
  // activity components, so the fragment shares the activity's view-model factory.
  public static final class FragmentComponentBuilder2 implements AiStudyApp_HiltComponents.FragmentC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public Fragment fragment;

    private FragmentComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder2 fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AiStudyApp_HiltComponents.FragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  // Builds a view component directly under an activity, with no fragment in between.
  public static final class ViewComponentBuilder2 implements AiStudyApp_HiltComponents.ViewC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public View view;

    private ViewComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder2 view(View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AiStudyApp_HiltComponents.ViewC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  // Builds a view-model component. Both the SavedStateHandle and the ViewModelLifecycle must be
  // set before build(). Each missing one raises IllegalStateException, and the handle is checked
  // first.
  public static final class ViewModelComponentBuilder2 implements AiStudyApp_HiltComponents.ViewModelC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder2 savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder2 viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AiStudyApp_HiltComponents.ViewModelC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Activity builder obtained from a retained component. That retained component is passed on, so
  // every activity component it builds shares one retained lifecycle.
  public static final class ActivityComponentBuilder2 implements AiStudyApp_HiltComponents.ActivityC.Builder {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    private ActivityComponentBuilder2(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder2 activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AiStudyApp_HiltComponents.ActivityC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  // Leaf component for views inside fragments. It stores its ancestor links and exposes no
  // bindings of its own.
  public static final class ViewWithFragmentComponentImpl extends AiStudyApp_HiltComponents.ViewWithFragmentC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  // Fragment-level component. Its view-model factory and child builders all resolve through the
  // parent activity component.
  public static final class FragmentComponentImpl extends AiStudyApp_HiltComponents.FragmentC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    /**
     * Delegates so a fragment sees the same set of view-model keys as its activity, though each
     * call still builds a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component down so view-with-fragment children can reach it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    /**
     * Empty body: injecting the payment web fragment sets nothing on it.
     */
    @Override
    public void injectWebViewPayFragment(WebViewPayFragment webViewPayFragment) {
    }
  }

  // Component for a view attached directly to an activity. It holds only ancestor links.
  public static final class ViewComponentImpl extends AiStudyApp_HiltComponents.ViewC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }

  // Activity-level component. It supplies the view-model keys and the factory Hilt uses to create
  // view models for this activity and its fragments.
  public static final class ActivityComponentImpl extends AiStudyApp_HiltComponents.ActivityC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    /**
     * Pairs the current key set with a new ViewModelComponentBuilder2 bound to this activity's
     * retained component, so view models made through it belong to that retained scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Five keys, one per Hilt view model. ImmutableSet.of drops duplicates silently, so two
      // factories returning the same key would leave four entries without any error. A view model
      // whose key is absent here is not created through the Hilt map, even if it appears in
      // getHiltViewModelMap.
      return ImmutableSet.<String>of(GeneratedHistoryViewModelKeyFactory.provideKey(), ViewModelKeyFactory.provideKey(), HistoryViewModelKeyFactory.provideKey(), LessonListViewModelKey_Factory.newInstance(), PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * This and the other four inject methods have empty bodies, so injecting these activities sets
     * nothing on them.
     */
    @Override
    public void injectCustomizedHistoryActivity(CustomizedHistoryActivity customizedHistoryActivity) {
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
    }

    @Override
    public void injectLessonListActivity(LessonListActivity lessonListActivity) {
    }

    @Override
    public void injectGongTeacherActivity(GongTeacherActivity gongTeacherActivity) {
    }

    @Override
    public void injectPayActivity(PayActivity payActivity) {
    }
  }

  // Component created per view model for one SavedStateHandle. It keeps the handle for
  // LessonListViewModel and maps view-model class names to providers that construct each model.
  public static final class ViewModelComponentImpl extends AiStudyApp_HiltComponents.ViewModelC {
    public final SavedStateHandle savedStateHandle;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so each get() constructs a new view model.
     * Keeping one instance alive is left to the ViewModelStore that asks for it.
     */
    public Provider<GeneratedHistoryViewModel> generatedHistoryViewModelProvider;

    public Provider<GongTeacherViewModel> gongTeacherViewModelProvider;

    public Provider<HistoryViewModel> historyViewModelProvider;

    public Provider<LessonListViewModel> lessonListViewModelProvider;

    public Provider<PaymentViewModel> paymentViewModelProvider;

    private ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 4 must line up with the cases in SwitchingProvider.get() and with the names in
     * getHiltViewModelMap(). Passing viewModelComponentImpl lets case 3 read this component's
     * saved state handle.
     */
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.generatedHistoryViewModelProvider = new SwitchingProvider<GeneratedHistoryViewModel>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.gongTeacherViewModelProvider = new SwitchingProvider<GongTeacherViewModel>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.historyViewModelProvider = new SwitchingProvider<HistoryViewModel>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.lessonListViewModelProvider = new SwitchingProvider<LessonListViewModel>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.paymentViewModelProvider = new SwitchingProvider<PaymentViewModel>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
    }

    /**
     * Keys are fully qualified class names, and a lookup only succeeds when the string equals the
     * requested class's actual name. ImmutableMap.of throws IllegalArgumentException on a
     * duplicate key. The raw Provider casts let the typed providers stand in as
     * Provider<ViewModel>.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>of("com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModel", ((Provider) generatedHistoryViewModelProvider), "com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel", ((Provider) gongTeacherViewModelProvider), "com.cyvonex.aistudy.history.viewmodels.HistoryViewModel", ((Provider) historyViewModelProvider), "com.cyvonex.aistudy.course.viewmodules.LessonListViewModel", ((Provider) lessonListViewModelProvider), "com.cyvonex.payment.presentation.viewmodel.PaymentViewModel", ((Provider) paymentViewModelProvider));
    }

    /**
     * Unscoped switching provider: the id chooses which view model to construct, and each get()
     * builds a new one.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelComponentImpl viewModelComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case pulls new repositories from the root. For example, case 0 calls
        // historyRepository() and memberDataRepository(), creating two data sources over the
        // cached history RestService and CommonService.
        switch (id) {
          case 0: // com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModel 
          return (T) new GeneratedHistoryViewModel(singletonComponentImpl.historyRepository(), singletonComponentImpl.memberDataRepository());

          case 1: // com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel 
          return (T) new GongTeacherViewModel(singletonComponentImpl.gongTeacherRepository());

          case 2: // com.cyvonex.aistudy.history.viewmodels.HistoryViewModel 
          return (T) new HistoryViewModel(singletonComponentImpl.historyRepository());

          // The only case that uses view-model scope: the handle comes from this component, so the
          // model sees the state saved for its own entry.
          case 3: // com.cyvonex.aistudy.course.viewmodules.LessonListViewModel 
          return (T) new LessonListViewModel(singletonComponentImpl.courseDataRepository(), viewModelComponentImpl.savedStateHandle);

          case 4: // com.cyvonex.payment.presentation.viewmodel.PaymentViewModel 
          return (T) new PaymentViewModel(singletonComponentImpl.paymentRepository());

          // Reached only if a provider was built with an id outside 0 to 4.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // In Hilt's model this component outlives configuration changes of one activity. It owns the
  // retained lifecycle and is the parent of both activity and view-model components.
  public static final class ActivityRetainedComponentImpl extends AiStudyApp_HiltComponents.ActivityRetainedC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      initialize();

    }

    public final void initialize() {
      // DoubleCheck gives one lifecycle object per retained component, so repeated
      // getActivityRetainedLifecycle() calls return the same instance.
      this.provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder2(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding switching provider; only id 0 is valid, and any other id throws
     * AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-level component. It keeps only the link to the root and provides no bindings of its
  // own.
  public static final class ServiceComponentImpl extends AiStudyApp_HiltComponents.ServiceC {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl,
        Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }
  }
}
