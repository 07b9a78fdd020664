/*
 * Declares the Dagger component that wires the app together from AppModule, NetworkModule,
 * DataModule, PresenterModule and ModelModule. Because it is @Singleton, it keeps one instance of
 * each @Singleton binding for as long as the component object lives. That includes the database,
 * Prefs and Repository from DataModule. The listed activities pass themselves to an inject method
 * to have their @Inject fields filled. Other code calls the provide methods to pull a presenter,
 * or the splash model, straight out of the graph. Dagger writes the implementing class from these
 * declarations.
 */
package ir.velvalor.varan.di;

import dagger.Component;

import ir.velvalor.varan.base.BaseActivity;
import ir.velvalor.varan.form.book.IBook;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.IDoFlight;
import ir.velvalor.varan.homeItems.DoHotel.IDoHotel;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.IFoFlight;
import ir.velvalor.varan.homeItems.FoHotel.IFoHotel;
import ir.velvalor.varan.homeItems.cip.ICip;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerPresenter;
import ir.velvalor.varan.homeItems.cip.changePass.IChangePass;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoPresenter;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreaditPresenter;
import ir.velvalor.varan.homeItems.cip.login.ILoginPresenter;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryPresenter;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListPresenter;
import ir.velvalor.varan.homeItems.cip.profile.IProfile;
import ir.velvalor.varan.homeItems.cip.register.IRegisterPresenter;
import ir.velvalor.varan.homeItems.insurance.IInsurance;
import ir.velvalor.varan.homeItems.transfer.ITransfer;
import ir.velvalor.varan.homePage.HomeViewActivity;
import ir.velvalor.varan.homePage.IHomePage;
import ir.velvalor.varan.result.IResult;
import ir.velvalor.varan.splash.ISplash;
import ir.velvalor.varan.splash.SplashActivity;
import ir.velvalor.varan.ui.auth.AuthActivity;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.main.MainActivity;
import ir.velvalor.varan.ui.payment.PaymentActivity;
import ir.velvalor.varan.ui.report.IReport;
import ir.velvalor.varan.ui.report.ReportActivity;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.ui.search.SearchActivity;
import ir.velvalor.varan.ui.track.TrackActivity;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, NetworkModule.class, DataModule.class, PresenterModule.class, ModelModule.class})
@Singleton
public interface AppComponent {

    // Dagger fills only the @Inject fields of the declared parameter type and its superclasses. An
    // activity passed to inject(BaseActivity) therefore gets only BaseActivity's fields, so each
    // concrete activity with fields of its own needs its own method here.
    void inject(SplashActivity act);
    void inject(HomeViewActivity act);
    void inject(TrackActivity act);
    void inject(BuyTicketActivity act);
    void inject(MainActivity act);
    void inject(DetailActivity act);
    void inject(ReportActivity act);
    void inject(RuleActivity act);
    void inject(AuthActivity act);
    void inject(SearchActivity act);
    void inject(PaymentActivity act);

    //views
    void inject(BaseActivity act);

    //presenter
    ITransfer.ViewToPresenter provideTransferPresenter();
    // Each call asks the graph for the binding of the returned interface type. Whether it returns
    // a shared presenter or a new one depends on the scope set where that type is bound, not on
    // this declaration.
    IDoHotel.ViewToPresenter provideDoHotelPresenter();
    IFoHotel.ViewToPresenter provideFoHotelPresenter();
    IInsurance.ViewToPresenter provideInsurancePresenter();
    IFoFlight.ViewToPresenter provideFoFlightPresenter();
    IDoFlight.ViewToPresenter provideDoFlightPresenter();
    ICip.ViewToPresenter provideCipPresenter();
    IProfile.ViewToPresenter provideProfilePresenter();
    IChangePass.ViewToPresenter provideChangePassPresenter();
    IPassengerListPresenter providePassengerListPresenter();
    IReport.ViewToPresenter provideReportPresenter();

    // This one returns a model interface (PresenterToModel) rather than a presenter. The rest
    // return presenter interfaces, some nested ViewToPresenter types and some top-level ones.
    ISplash.PresenterToModel provideSplashModel();
    IHomePage.ViewToPresenter provideHomePagePresenter();
    ILoginPresenter provideLoginPresenter();
    IRegisterPresenter provideRegisterPresenter();
    IPassRecoveryPresenter providePassRecoveryPresenter();
    IEditProfileInfoPresenter provideEditProfilePresenter();
    ICreaditPresenter provideIncCreaditPresenter();
    IBook.ViewToPresenter provideBookPresenter();
    IAddPassengerPresenter provideAddPassengerPresenter();
    IResult.ViewToPresenter provideResultPresenter();
    IForm.ViewToPresenter provideFormPresenter();

}
