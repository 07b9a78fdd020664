/*
 * Builds and holds the app's object graph for its activities and screen presenters. A Builder
 * collects five modules, and the constructor wires one provider per binding. The inject and
 * provide methods then hand out objects from those providers. Shared infrastructure is wrapped in
 * DoubleCheck, so each piece is created on first use and reused for the component's life; this
 * covers context, database, DAO, preferences, repository, view model factory, HTTP client,
 * Retrofit and API. Each screen model is cached the same way, while presenter providers call their
 * module method again on every request. Nothing is constructed during wiring; objects appear only
 * when some get() first reaches them.
 */
package ir.velvalor.varan.di;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.base.BaseActivity_MembersInjector;
import ir.velvalor.varan.base.token.ITokenPresenter;
import ir.velvalor.varan.db.AppDatabase;
import ir.velvalor.varan.db.VelvalorDao;
import ir.velvalor.varan.db.Prefs;
import ir.velvalor.varan.db.Repository;
import ir.velvalor.varan.form.book.IBook;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.IDoFlight;
import ir.velvalor.varan.homeItems.DoHotel.IDoHotel;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.IFoFlight;
import ir.velvalor.varan.homeItems.FoHotel.IFoHotel;
import ir.velvalor.varan.homeItems.cip.ICip;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerModel;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerPresenter;
import ir.velvalor.varan.homeItems.cip.changePass.IChangePass;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoModel;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoPresenter;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreaditPresenter;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreditModel;
import ir.velvalor.varan.homeItems.cip.login.ILoginModel;
import ir.velvalor.varan.homeItems.cip.login.ILoginPresenter;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryModel;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryPresenter;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListModel;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListPresenter;
import ir.velvalor.varan.homeItems.cip.profile.IProfile;
import ir.velvalor.varan.homeItems.cip.register.IRegisterModel;
import ir.velvalor.varan.homeItems.cip.register.IRegisterPresenter;
import ir.velvalor.varan.homeItems.insurance.IInsurance;
import ir.velvalor.varan.homeItems.transfer.ITransfer;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.homePage.HomeViewActivity_MembersInjector;
import ir.velvalor.varan.homePage.IHomePage;
import ir.velvalor.varan.result.IResult;
import ir.velvalor.varan.splash.ISplash;
import ir.velvalor.varan.splash.SplashActivity;
import ir.velvalor.varan.splash.SplashActivity_MembersInjector;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.auth.AuthActivity_MembersInjector;
import ir.velvalor.varan.ui.auth.IAuthPresenter;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.BuyTicketActivity_MembersInjector;
import ir.velvalor.varan.ui.buy.IBuyPresenter;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.detail.DetailActivity_MembersInjector;
import ir.velvalor.varan.ui.detail.IDetailPresenter;
import ir.velvalor.varan.ui.main.IMainPresenter;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.main.MainActivity_MembersInjector;
import ir.velvalor.varan.ui.payment.IPaymentPresenter;
import ir.velvalor.varan.ui.payment.PaymentActivity;
import ir.velvalor.varan.ui.payment.PaymentActivity_MembersInjector;
import ir.velvalor.varan.ui.report.IReport;
import ir.velvalor.varan.ui.report.IReportPresenter;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.report.ReportActivity_MembersInjector;
import ir.velvalor.varan.ui.rules.IRulePresenter;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.ui.rules.RuleActivity_MembersInjector;
import ir.velvalor.varan.ui.search.ISearch;
import ir.velvalor.varan.ui.search.ISearchPresenter;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.ui.search.SearchActivity_MembersInjector;
import ir.velvalor.varan.ui.track.ITrackPresenter;
import ir.velvalor.varan.ui.track.TrackActivity;
import ir.velvalor.varan.ui.track.TrackActivity_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider or MembersInjector field per binding. Every field is
 * assigned once in initialize and only read afterwards, so a usable instance comes only from
 * builder().build().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Field declaration order differs from wiring order in initialize, so the order here says
   * nothing about which provider depends on which.
   */
  private Provider<VelvalorApi> provideVelvalorApiProvider;

  /**
   * A member injector holds the providers one activity type needs and sets that activity's
   * injected fields when injectMembers runs. There is one per activity type handled by an inject
   * overload.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Prefs> providePrefsProvider;

  /**
   * The base URL is not cached itself, but it is read only when Retrofit is first built, because
   * the Retrofit provider is cached.
   */
  private Provider<String> provideBaseUrlProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The base presenter provider is shared by the main, auth, report, detail, track, base and home
   * activity injectors. It is not cached, so each injection asks PresenterModule for a token
   * presenter again.
   */
  private Provider<ITokenPresenter> provideBasePresenterProvider;

  private Provider<IMainPresenter> provideMainPresenterProvider;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  /**
   * Feeds AuthActivity only; it is distinct from provideVaranLoginPresenterProvider, which backs
   * the provideLoginPresenter method.
   */
  private Provider<IAuthPresenter> provideLoginPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ISplash.ViewToPresenter> provideSplashPresenterProvider;

  private Provider<ISearch.PresenterToModel> provideISearchModelProvider;

  private Provider<ISearchPresenter> provideSearchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<RuleActivity> ruleActivityMembersInjector;

  private Provider<IRulePresenter> provideRulePresenterProvider;

  private MembersInjector<BuyTicketActivity> buyTicketActivityMembersInjector;

  private Provider<IBuyPresenter> provideBuyPresenterProvider;

  private MembersInjector<PaymentActivity> paymentActivityMembersInjector;

  private Provider<IPaymentPresenter> providePaymentPresenterProvider;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private Provider<IReportPresenter> provideReportPresenterProvider;

  private MembersInjector<DetailActivity> detailActivityMembersInjector;

  private Provider<IDetailPresenter> provideDetailPresenterProvider;

  private MembersInjector<TrackActivity> trackActivityMembersInjector;

  private Provider<ITrackPresenter> provideTrackPresenterProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * The view model factory is cached and passed to every activity injector, so all activities
   * receive the same factory instance built over the single repository.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<VelvalorDao> provideVelvalorDaoProvider;

  private Provider<Repository> provideRepositoryProvider;

  private MembersInjector<HomeViewActivity> homeViewActivityMembersInjector;

  /**
   * Read only by provideSplashModel; the splash presenter provider is built from the module alone
   * and does not receive this model.
   */
  private Provider<ISplash.PresenterToModel> provideSplashModelProvider;

  private Provider<IHomePage.PresenterToModel> provideHomePageModelProvider;

  private Provider<IHomePage.ViewToPresenter> provideHomePagePresenterProvider;

  private Provider<IDoFlight.PresenterToModel> provideDoFlightFormModelProvider;

  private Provider<IDoFlight.ViewToPresenter> provideDoFlightPresenterProvider;

  private Provider<IResult.PresenterToModel> provideResultFormModelProvider;

  private Provider<IResult.ViewToPresenter> provideResultPresenterProvider;

  private Provider<IFoFlight.PresenterToModel> provideFoFlightFormModelProvider;

  private Provider<IFoFlight.ViewToPresenter> provideFoFlightPresenterProvider;

  private Provider<IDoHotel.PresenterToModel> provideDoHotelModelProvider;

  private Provider<IDoHotel.ViewToPresenter> provideDoHotelPresenterProvider;

  private Provider<IFoHotel.PresenterToModel> provideFoHotelModelProvider;

  private Provider<IFoHotel.ViewToPresenter> provideFoHotelPresenterProvider;

  private Provider<ITransfer.PresenterToModel> provideTransferModelProvider;

  private Provider<ITransfer.ViewToPresenter> provideTransferPresenterProvider;

  private Provider<IInsurance.PresenterToModel> provideInsuranceModelProvider;

  private Provider<IInsurance.ViewToPresenter> provideInsurancePresenterProvider;

  private Provider<IForm.PresenterToModel> provideFormModelProvider;

  private Provider<IForm.ViewToPresenter> provideFormPresenterProvider;

  private Provider<IBook.PresenterToModel> provideBookModelProvider;

  private Provider<IBook.ViewToPresenter> provideBookPresenterProvider;

  /**
   * Cached, and it feeds two presenter providers: provideReportPresenterProvider for
   * ReportActivity and prvReportPresenterProvider for the provideReportPresenter method. Both
   * presenters therefore see the same model object.
   */
  private Provider<IReport.PresenterToModel> provideReportModelProvider;

  private Provider<IReport.ViewToPresenter> prvReportPresenterProvider;

  private Provider<ICip.PresenterToModel> provideCipModelProvider;

  private Provider<ICip.ViewToPresenter> provideCipPresenterProvider;

  private Provider<IProfile.PresenterToModel> provideProfileModelProvider;

  private Provider<IProfile.ViewToPresenter> provideProfilePresenterProvider;

  private Provider<IChangePass.PresenterToModel> provideChangePassModelProvider;

  private Provider<IChangePass.ViewToPresenter> provideChangePassPresenterProvider;

  private Provider<ILoginModel> provideLoginModelProvider;

  /**
   * Backs the provideLoginPresenter method and is built over the cached login model.
   */
  private Provider<ILoginPresenter> provideVaranLoginPresenterProvider;

  private Provider<IRegisterModel> provideRegisterModelProvider;

  private Provider<IRegisterPresenter> provideRegisterPresenterProvider;

  private Provider<IEditProfileInfoModel> provideEditProfileModelProvider;

  private Provider<IEditProfileInfoPresenter> provideEditProfilePresenterProvider;

  private Provider<ICreditModel> provideIncCreditModelProvider;

  private Provider<ICreaditPresenter> provideIncCreditPresenterProvider;

  private Provider<IPassRecoveryModel> providePassRecoveryModelProvider;

  private Provider<IPassRecoveryPresenter> provideRecoveryPassPresenterProvider;

  private Provider<IPassengerListModel> providePassengerListModelProvider;

  private Provider<IPassengerListPresenter> providePassengerListPresenterProvider;

  private Provider<IAddPassengerModel> provideAddPassengerModelProvider;

  private Provider<IAddPassengerPresenter> provideAddPassengerPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which ensures every module field is
   * non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts with no modules set; appModule must be supplied before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory receives the current value of the provider
   * fields it depends on, so passing a field before its own assignment would hand the factory
   * null. DoubleCheck and the factories defer construction until the first get(), so this method
   * creates none of the provided objects.
   */
  private void initialize(final Builder builder) {
    // The context is cached once, and both the database and shared preferences read it through
    // this single provider.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // One database per component. The DAO below is taken from this same cached database, so the
    // repository and every model receiving the DAO share it.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideAppDatabaseFactory.create(builder.dataModule, provideContextProvider));
    this.provideVelvalorDaoProvider =
        DoubleCheck.provider(
            DataModule_ProvideVelvalorDaoFactory.create(
                builder.dataModule, provideAppDatabaseProvider));
    // SharedPreferences comes from the cached context and is itself cached, so it is obtained at
    // most once per component.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DataModule_ProvideSharedPreferencesFactory.create(
                builder.dataModule, provideContextProvider));
    // Prefs wraps the cached SharedPreferences and is cached too, so every model given
    // providePrefsProvider receives the same Prefs object.
    this.providePrefsProvider =
        DoubleCheck.provider(
            DataModule_ProvidePrefsFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));
    // Combines the single DAO and Prefs; within this component its only consumer is the view model
    // factory below.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideRepositoryFactory.create(
                builder.dataModule, provideVelvalorDaoProvider, providePrefsProvider));
    // Must be assigned before any member injector is created, because every injector captures this
    // provider.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideViewModelFactoryFactory.create(
                builder.dataModule, provideRepositoryProvider));
    // Not wrapped in DoubleCheck, so each get() calls the module method again. Retrofit is its
    // only consumer here and, being cached, asks for it once.
    this.provideBaseUrlProvider = NetworkModule_ProvideBaseUrlFactory.create(builder.networkModule);
    // The HTTP client, converter factory and call adapter factory are each cached and consumed by
    // the Retrofit provider assigned after them.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    this.provideConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideConverterFactoryFactory.create(builder.networkModule));
    this.provideCallAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCallAdapterFactoryFactory.create(builder.networkModule));
    // Needs the four network providers above, which is why they are assigned first. The first
    // get() pulls each of them; later calls return the cached Retrofit without touching them
    // again.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule,
                provideBaseUrlProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider,
                provideCallAdapterFactoryProvider));
    // One API instance, built from the cached Retrofit, is shared by every presenter and model
    // that takes provideVelvalorApiProvider.
    this.provideVelvalorApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideVelvalorApiFactory.create(
                builder.networkModule, provideRetrofitProvider));
    // Presenter providers from here on have no DoubleCheck. Each get() calls the PresenterModule
    // method again, so whether a caller receives a new presenter depends on that method.
    this.provideBasePresenterProvider =
        PresenterModule_ProvideBasePresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.provideMainPresenterProvider =
        PresenterModule_ProvideMainPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    // Arguments follow the parameter order of MainActivity_MembersInjector.create. Some injectors
    // take the view model factory first and others take the presenter first, as the splash and
    // search injectors below show.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider,
            provideMainPresenterProvider);
    this.provideLoginPresenterProvider =
        PresenterModule_ProvideLoginPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.authActivityMembersInjector =
        AuthActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider,
            provideLoginPresenterProvider);
    // Receives only the module, unlike most presenters here, which get the API or a screen model.
    this.provideSplashPresenterProvider =
        PresenterModule_ProvideSplashPresenterFactory.create(builder.presenterModule);
    // Presenter first, then view model factory, matching this injector's create signature.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            provideSplashPresenterProvider,
            provideViewModelFactoryProvider);
    // The search model is cached and takes the API, Prefs and DAO. The search presenter below
    // receives both the API provider and this model, so it can reach the API directly as well as
    // through the model.
    this.provideISearchModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideISearchModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideSearchPresenterProvider =
        PresenterModule_ProvideSearchPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider, provideISearchModelProvider);
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            provideSearchPresenterProvider,
            provideViewModelFactoryProvider);
    // The rule, buy, payment, detail and track presenters each take only the API provider.
    this.provideRulePresenterProvider =
        PresenterModule_ProvideRulePresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.ruleActivityMembersInjector =
        RuleActivity_MembersInjector.create(
            provideRulePresenterProvider,
            provideViewModelFactoryProvider);
    this.provideBuyPresenterProvider =
        PresenterModule_ProvideBuyPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.buyTicketActivityMembersInjector =
        BuyTicketActivity_MembersInjector.create(
            provideBuyPresenterProvider,
            provideViewModelFactoryProvider);
    this.providePaymentPresenterProvider =
        PresenterModule_ProvidePaymentPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.paymentActivityMembersInjector =
        PaymentActivity_MembersInjector.create(
            providePaymentPresenterProvider,
            provideViewModelFactoryProvider);
    // Assigned before the ReportActivity presenter because both report presenter providers capture
    // this model provider.
    this.provideReportModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideReportModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideReportPresenterProvider =
        PresenterModule_ProvideReportPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider, provideReportModelProvider);
    // ReportActivity also receives the base presenter, like the main, detail and track activities.
    this.reportActivityMembersInjector =
        ReportActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider,
            provideReportPresenterProvider);
    this.provideDetailPresenterProvider =
        PresenterModule_ProvideDetailPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.detailActivityMembersInjector =
        DetailActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider,
            provideDetailPresenterProvider);
    this.provideTrackPresenterProvider =
        PresenterModule_ProvideTrackPresenterFactory.create(
            builder.presenterModule, provideVelvalorApiProvider);
    this.trackActivityMembersInjector =
        TrackActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider,
            provideTrackPresenterProvider);
    // BaseActivity and HomeViewActivity receive only the view model factory and the base
    // presenter, with no screen-specific presenter.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider);
    this.homeViewActivityMembersInjector =
        HomeViewActivity_MembersInjector.create(
            provideViewModelFactoryProvider,
            provideBasePresenterProvider);
    // Screen models from here on are cached, one per component. Each takes the API and Prefs, and
    // some also take the DAO. The matching presenter provider is wired right after its model.
    this.provideSplashModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideSplashModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideHomePageModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideHomePageModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    // This presenter gets only its model, not the API directly. Every presenter wired below
    // follows the same pattern, so any network access goes through the cached model.
    this.provideHomePagePresenterProvider =
        PresenterModule_ProvideHomePagePresenterFactory.create(
            builder.presenterModule, provideHomePageModelProvider);
    // Domestic and foreign flight, result, hotel, transfer, insurance and book models take only
    // the API and Prefs, without the DAO.
    this.provideDoFlightFormModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideDoFlightFormModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideDoFlightPresenterProvider =
        PresenterModule_ProvideDoFlightPresenterFactory.create(
            builder.presenterModule, provideDoFlightFormModelProvider);
    this.provideResultFormModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideResultFormModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideResultPresenterProvider =
        PresenterModule_ProvideResultPresenterFactory.create(
            builder.presenterModule, provideResultFormModelProvider);
    this.provideFoFlightFormModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideFoFlightFormModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideFoFlightPresenterProvider =
        PresenterModule_ProvideFoFlightPresenterFactory.create(
            builder.presenterModule, provideFoFlightFormModelProvider);
    this.provideDoHotelModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideDoHotelModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideDoHotelPresenterProvider =
        PresenterModule_ProvideDoHotelPresenterFactory.create(
            builder.presenterModule, provideDoHotelModelProvider);
    this.provideFoHotelModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideFoHotelModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideFoHotelPresenterProvider =
        PresenterModule_ProvideFoHotelPresenterFactory.create(
            builder.presenterModule, provideFoHotelModelProvider);
    this.provideTransferModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideTransferModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideTransferPresenterProvider =
        PresenterModule_ProvideTransferPresenterFactory.create(
            builder.presenterModule, provideTransferModelProvider);
    this.provideInsuranceModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideInsuranceModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideInsurancePresenterProvider =
        PresenterModule_ProvideInsurancePresenterFactory.create(
            builder.presenterModule, provideInsuranceModelProvider);
    // The form model also takes the DAO, like the search, splash, home page, cip, profile,
    // change-pass and passenger models.
    this.provideFormModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideFormModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideFormPresenterProvider =
        PresenterModule_ProvideFormPresenterFactory.create(
            builder.presenterModule, provideFormModelProvider);
    this.provideBookModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideBookModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideBookPresenterProvider =
        PresenterModule_ProvideBookPresenterFactory.create(
            builder.presenterModule, provideBookModelProvider);
    // A second report presenter provider built over the model cached at
    // provideReportModelProvider, not over a new model.
    this.prvReportPresenterProvider =
        PresenterModule_PrvReportPresenterFactory.create(
            builder.presenterModule, provideReportModelProvider);
    this.provideCipModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideCipModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideCipPresenterProvider =
        PresenterModule_ProvideCipPresenterFactory.create(
            builder.presenterModule, provideCipModelProvider);
    this.provideProfileModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideProfileModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideProfilePresenterProvider =
        PresenterModule_ProvideProfilePresenterFactory.create(
            builder.presenterModule, provideProfileModelProvider);
    this.provideChangePassModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideChangePassModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideChangePassPresenterProvider =
        PresenterModule_ProvideChangePassPresenterFactory.create(
            builder.presenterModule, provideChangePassModelProvider);
    // The login model is cached, so the login presenter obtained through provideLoginPresenter
    // always works against one model instance per component.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideLoginModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideVaranLoginPresenterProvider =
        PresenterModule_ProvideVaranLoginPresenterFactory.create(
            builder.presenterModule, provideLoginModelProvider);
    this.provideRegisterModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideRegisterModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideRegisterPresenterProvider =
        PresenterModule_ProvideRegisterPresenterFactory.create(
            builder.presenterModule, provideRegisterModelProvider);
    this.provideEditProfileModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideEditProfileModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideEditProfilePresenterProvider =
        PresenterModule_ProvideEditProfilePresenterFactory.create(
            builder.presenterModule, provideEditProfileModelProvider);
    this.provideIncCreditModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideIncCreditModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideIncCreditPresenterProvider =
        PresenterModule_ProvideIncCreditPresenterFactory.create(
            builder.presenterModule, provideIncCreditModelProvider);
    // The recovery presenter provider below is built over this model; its field name swaps the
    // word order but refers to the same feature.
    this.providePassRecoveryModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvidePassRecoveryModelFactory.create(
                builder.modelModule, provideVelvalorApiProvider, providePrefsProvider));
    this.provideRecoveryPassPresenterProvider =
        PresenterModule_ProvideRecoveryPassPresenterFactory.create(
            builder.presenterModule, providePassRecoveryModelProvider);
    this.providePassengerListModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvidePassengerListModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.providePassengerListPresenterProvider =
        PresenterModule_ProvidePassengerListPresenterFactory.create(
            builder.presenterModule, providePassengerListModelProvider);
    // Last binding wired; none of the fields assigned earlier depends on it.
    this.provideAddPassengerModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideAddPassengerModelFactory.create(
                builder.modelModule,
                provideVelvalorApiProvider,
                providePrefsProvider,
                provideVelvalorDaoProvider));
    this.provideAddPassengerPresenterProvider =
        PresenterModule_ProvideAddPassengerPresenterFactory.create(
            builder.presenterModule, provideAddPassengerModelProvider);
  }

  /**
   * Sets MainActivity's injected fields. Calling it for another activity instance fetches the
   * presenters again but reuses the cached view model factory.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Gives AuthActivity the presenter from provideLoginPresenterProvider, not the login presenter
   * behind provideLoginPresenter.
   */
  @Override
  public void inject(AuthActivity authActivity) {
    authActivityMembersInjector.injectMembers(authActivity);
  }

  /**
   * The splash injector fetches a presenter built from the module alone, plus the shared view
   * model factory.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * The injected search presenter is taken anew per call, but the search model behind it stays the
   * same cached object.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(RuleActivity ruleActivity) {
    ruleActivityMembersInjector.injectMembers(ruleActivity);
  }

  @Override
  public void inject(BuyTicketActivity buyTicketActivity) {
    buyTicketActivityMembersInjector.injectMembers(buyTicketActivity);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    paymentActivityMembersInjector.injectMembers(paymentActivity);
  }

  /**
   * Uses provideReportPresenterProvider; the provideReportPresenter method below uses the other
   * report presenter provider over the same model.
   */
  @Override
  public void inject(ReportActivity reportActivity) {
    reportActivityMembersInjector.injectMembers(reportActivity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    detailActivityMembersInjector.injectMembers(detailActivity);
  }

  @Override
  public void inject(TrackActivity trackActivity) {
    trackActivityMembersInjector.injectMembers(trackActivity);
  }

  /**
   * Injects only the base-level fields: the view model factory and the base presenter.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * HomeViewActivity gets the same two providers as BaseActivity; its home page presenter is
   * obtained separately through provideHomePagePresenter.
   */
  @Override
  public void inject(HomeViewActivity homeViewActivity) {
    homeViewActivityMembersInjector.injectMembers(homeViewActivity);
  }

  /**
   * Returns the cached splash model, so every call after the first yields the same instance.
   */
  @Override
  public ISplash.PresenterToModel provideSplashModel() {
    return provideSplashModelProvider.get();
  }

  /**
   * Each call reaches the uncached presenter provider and so the module method again, while the
   * home page model beneath it is the same cached object every time.
   */
  @Override
  public IHomePage.ViewToPresenter provideHomePagePresenter() {
    return provideHomePagePresenterProvider.get();
  }

  /**
   * The domestic flight presenter rests on the cached domestic flight form model.
   */
  @Override
  public IDoFlight.ViewToPresenter provideDoFlightPresenter() {
    return provideDoFlightPresenterProvider.get();
  }

  @Override
  public IResult.ViewToPresenter provideResultPresenter() {
    return provideResultPresenterProvider.get();
  }

  @Override
  public IFoFlight.ViewToPresenter provideFoFlightPresenter() {
    return provideFoFlightPresenterProvider.get();
  }

  @Override
  public IDoHotel.ViewToPresenter provideDoHotelPresenter() {
    return provideDoHotelPresenterProvider.get();
  }

  @Override
  public IFoHotel.ViewToPresenter provideFoHotelPresenter() {
    return provideFoHotelPresenterProvider.get();
  }

  @Override
  public ITransfer.ViewToPresenter provideTransferPresenter() {
    return provideTransferPresenterProvider.get();
  }

  @Override
  public IInsurance.ViewToPresenter provideInsurancePresenter() {
    return provideInsurancePresenterProvider.get();
  }

  @Override
  public IForm.ViewToPresenter provideFormPresenter() {
    return provideFormPresenterProvider.get();
  }

  @Override
  public IBook.ViewToPresenter provideBookPresenter() {
    return provideBookPresenterProvider.get();
  }

  /**
   * Backed by prvReportPresenterProvider, not provideReportPresenterProvider; the latter is used
   * only when injecting ReportActivity.
   */
  @Override
  public IReport.ViewToPresenter provideReportPresenter() {
    return prvReportPresenterProvider.get();
  }

  /**
   * The cip presenter rests on the cached cip model, which also holds the DAO.
   */
  @Override
  public ICip.ViewToPresenter provideCipPresenter() {
    return provideCipPresenterProvider.get();
  }

  @Override
  public IProfile.ViewToPresenter provideProfilePresenter() {
    return provideProfilePresenterProvider.get();
  }

  @Override
  public IChangePass.ViewToPresenter provideChangePassPresenter() {
    return provideChangePassPresenterProvider.get();
  }

  /**
   * Backed by provideVaranLoginPresenterProvider over the cached login model.
   * provideLoginPresenterProvider serves AuthActivity injection instead.
   */
  @Override
  public ILoginPresenter provideLoginPresenter() {
    return provideVaranLoginPresenterProvider.get();
  }

  @Override
  public IRegisterPresenter provideRegisterPresenter() {
    return provideRegisterPresenterProvider.get();
  }

  @Override
  public IEditProfileInfoPresenter provideEditProfilePresenter() {
    return provideEditProfilePresenterProvider.get();
  }

  /**
   * Returns a presenter built over the cached credit model held in provideIncCreditModelProvider.
   */
  @Override
  public ICreaditPresenter provideIncCreaditPresenter() {
    return provideIncCreditPresenterProvider.get();
  }

  /**
   * Backed by provideRecoveryPassPresenterProvider, which is built over
   * providePassRecoveryModelProvider.
   */
  @Override
  public IPassRecoveryPresenter providePassRecoveryPresenter() {
    return provideRecoveryPassPresenterProvider.get();
  }

  @Override
  public IPassengerListPresenter providePassengerListPresenter() {
    return providePassengerListPresenterProvider.get();
  }

  /**
   * Several add-passenger presenters fetched in turn all share the one cached add-passenger model.
   */
  @Override
  public IAddPassengerPresenter provideAddPassengerPresenter() {
    return provideAddPassengerPresenterProvider.get();
  }

  /**
   * Collects modules before construction. Each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException, and replaces any module set
   * earlier.
   */
  public static final class Builder {
    /**
     * The only required module: build fails without it, because the context provider is created
     * from it.
     */
    private AppModule appModule;

    private NetworkModule networkModule;

    private PresenterModule presenterModule;

    private DataModule dataModule;

    private ModelModule modelModule;

    /**
     * Private, so a Builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Only appModule is mandatory; any other module left unset is created with its no-arg
     * constructor. For example, builder().appModule(m).build() yields a component with new
     * NetworkModule, PresenterModule, DataModule and ModelModule instances. builder().build()
     * throws IllegalStateException whose message names AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written into the builder's own fields, so the builder handed to the
      // constructor has no null module left for initialize to read.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      // Each call makes a separate component with its own DoubleCheck caches. Cached objects are
      // created again per component unless the module methods themselves return shared objects.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this for chaining; a null argument fails immediately here rather than at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; it takes the place of the NetworkModule that build would otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional; when set, this module supplies the database, DAO, preferences, repository and view
     * model factory.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional; when set, every presenter provider calls this module instance.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Optional; when set, every screen model provider is created from this module instance.
     */
    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }
  }
}
