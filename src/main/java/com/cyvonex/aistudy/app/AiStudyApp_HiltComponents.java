/*
 * Declares the Dagger component tree that Hilt uses for the whole app: a singleton root component,
 * an activity-retained child, and below it the activity, view-model, fragment, view and service
 * scopes. Each nested subcomponent lists the modules that supply its bindings. It also implements
 * the injector and entry-point interfaces through which Hilt's managers and the app's activities
 * and fragments reach it. Parent-child links come from the builder modules at the end: each names
 * one subcomponent and binds its Builder to Hilt's generic builder type, so a parent can create
 * that child on demand. Scope annotations tie each scoped object to the lifetime of its component.
 */
package com.cyvonex.aistudy.app;

import app.di.center.CenterServiceModule;

import com.cyvonex.aistudy.course.LessonListActivity_GeneratedInjector;
import com.cyvonex.aistudy.course.viewmodules.LessonListHiltModules;
import com.cyvonex.aistudy.gongteacher.presentation.ui.GongTeacherActivity_GeneratedInjector;
import com.cyvonex.aistudy.gongteacher.presentation.viewmodel.ViewModelModule;
import com.cyvonex.aistudy.history.CustomizedHistoryActivity_GeneratedInjector;
import com.cyvonex.aistudy.history.HistoryActivity_GeneratedInjector;
import com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModelHiltModules;
import com.cyvonex.aistudy.history.viewmodels.HistoryViewModelHiltModules;
import com.cyvonex.payment.di.PaymentModule;
import com.cyvonex.payment.presentation.viewmodel.PaymentViewModel_HiltModules;
import com.cyvonex.payment.ui.PayActivity_GeneratedInjector;
import com.cyvonex.payment.ui.WebViewPayFragment_GeneratedInjector;

import course.data.di.CourseDataModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import di.GongTeacherModule;

import historymodule.HistoryModule;

import javax.inject.Singleton;

public final class AiStudyApp_HiltComponents {
    private AiStudyApp_HiltComponents() {
    }

    /**
     * Child of FragmentC, reached through ViewWithFragmentCBuilderModule, for views attached
     * inside a fragment. It lists no modules of its own, so it sees only bindings inherited from
     * the fragment, activity and higher components.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Per-fragment component. Because it implements WebViewPayFragment_GeneratedInjector, it is
     * the component that injects that fragment, and its builder module lets it create
     * ViewWithFragmentC children.
     */
    @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class})
    @FragmentScoped
    public static abstract class FragmentC implements WebViewPayFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Component for views attached directly to an activity, created from ActivityC through
     * ViewCBuilderModule. Like ViewWithFragmentC, it adds no modules.
     */
    @Subcomponent
    @ViewScoped
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Built once per ViewModel from ActivityRetainedC. The binding modules here contribute the
     * ViewModel instances for the history, lesson-list, payment and gong-teacher code. The
     * matching key modules are listed in ActivityRetainedC, so a new Hilt ViewModel needs an entry
     * in both places.
     */
    @Subcomponent(modules = {GeneratedHistoryViewModelHiltModules.GeneratedHistoryViewModelBindingModule.class, ViewModelModule.BindsModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HistoryViewModelHiltModules.HistoryViewModelBindingModule.class, LessonListHiltModules.LessonListViewModelBindsModule.class, PaymentViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Per-activity component. Through the five activity injector interfaces it implements,
     * LessonListActivity, GongTeacherActivity, CustomizedHistoryActivity, HistoryActivity and
     * PayActivity are injected from here. Its builder modules let it create fragment and view
     * components.
     */
    @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @ActivityScoped
    public static abstract class ActivityC implements LessonListActivity_GeneratedInjector, GongTeacherActivity_GeneratedInjector, CustomizedHistoryActivity_GeneratedInjector, HistoryActivity_GeneratedInjector, PayActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Sits between the root and each activity and creates both ActivityC and ViewModelC. The key
     * modules listed here give the ViewModel factory the set of ViewModel keys it is allowed to
     * build.
     */
    @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class, GeneratedHistoryViewModelHiltModules.GeneratedHistoryViewModelKeyModule.class, ViewModelModule.KeySetModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HistoryViewModelHiltModules.HistoryViewModelKeyModule.class, LessonListHiltModules.LessonListViewModelKeyModule.class, PaymentViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Per-service component created from the root through ServiceCBuilderModule. It lists no
     * modules, so services see only bindings from the root.
     */
    @Subcomponent
    @ServiceScoped
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {

        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root singleton component. The course-data, gong-teacher, history, center-service and payment
     * modules are installed here along with the application-context module, so their bindings are
     * visible to every child component. It is also the component that injects the application
     * object.
     */
    @Component(modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class, CourseDataModule.class, GongTeacherModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HistoryModule.class, CenterServiceModule.class, PaymentModule.class})
    @Singleton
    public static abstract class AiStudyAppComponent implements AiStudyApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Each of the seven builder modules below declares one subcomponent and binds its Builder to
     * the matching Hilt builder interface. The component that includes a module becomes that
     * child's parent. DisableInstallInCheck allows these modules to carry no InstallIn annotation,
     * because components list them directly.
     */
    @Module(subcomponents = {ViewWithFragmentC.class})
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    @Module(subcomponents = {FragmentC.class})
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    @Module(subcomponents = {ViewC.class})
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    @Module(subcomponents = {ViewModelC.class})
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    @Module(subcomponents = {ActivityC.class})
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * The root component includes this module, which is how the root supplies activity-retained
     * builders.
     */
    @Module(subcomponents = {ActivityRetainedC.class})
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    @Module(subcomponents = {ServiceC.class})
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
