/*
 * Maps each screen's presenter interface to a concrete presenter, wiring in a model binding, the
 * VelvalorApi binding, or both. Three styles appear. Nested ViewToPresenter interfaces are built
 * from the matching PresenterToModel. Standalone presenter interfaces are built from a standalone
 * model interface. The rest are built around VelvalorApi. Each method only constructs and returns,
 * so a presenter can be injected only when every constructor argument it needs has a binding in
 * the component.
 */
package ir.velvalor.varan.di;

import dagger.Module;
import dagger.Provides;

import ir.velvalor.varan.api.VelvalorApi;
import ir.velvalor.varan.base.token.ITokenPresenter;
import ir.velvalor.varan.base.token.TokenPresenter;
import ir.velvalor.varan.form.book.BookPresenter;
import ir.velvalor.varan.form.book.IBook;
import ir.velvalor.varan.form.form.FormPresenter;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.DoFlightPresenter;
import ir.velvalor.varan.homeItems.DoFlights.doFlightForm.IDoFlight;
import ir.velvalor.varan.homeItems.DoHotel.DoHotelPresenter;
import ir.velvalor.varan.homeItems.DoHotel.IDoHotel;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.FoFlightPresenter;
import ir.velvalor.varan.homeItems.FoFlights.foFlightForm.IFoFlight;
import ir.velvalor.varan.homeItems.FoHotel.FoHotelPresenter;
import ir.velvalor.varan.homeItems.FoHotel.IFoHotel;
import ir.velvalor.varan.homeItems.cip.CipPresenter;
import ir.velvalor.varan.homeItems.cip.ICip;
import ir.velvalor.varan.homeItems.cip.addPassenger.AddPassengerPresenter;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerModel;
import ir.velvalor.varan.homeItems.cip.addPassenger.IAddPassengerPresenter;
import ir.velvalor.varan.homeItems.cip.changePass.ChangePassPresenter;
import ir.velvalor.varan.homeItems.cip.changePass.IChangePass;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.EditProfileInfoPresenter;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoModel;
import ir.velvalor.varan.homeItems.cip.editProfileInfo.IEditProfileInfoPresenter;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreaditPresenter;
import ir.velvalor.varan.homeItems.cip.increaseCredit.ICreditModel;
import ir.velvalor.varan.homeItems.cip.increaseCredit.IncCreditPresenter;
import ir.velvalor.varan.homeItems.cip.login.ILoginModel;
import ir.velvalor.varan.homeItems.cip.login.ILoginPresenter;
import ir.velvalor.varan.homeItems.cip.login.LoginPresenter;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryModel;
import ir.velvalor.varan.homeItems.cip.passRecovery.IPassRecoveryPresenter;
import ir.velvalor.varan.homeItems.cip.passRecovery.PassRecoveryPresenter;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListModel;
import ir.velvalor.varan.homeItems.cip.passengerList.IPassengerListPresenter;
import ir.velvalor.varan.homeItems.cip.passengerList.PassengerListPresenter;
import ir.velvalor.varan.homeItems.cip.profile.IProfile;
import ir.velvalor.varan.homeItems.cip.profile.ProfilePresenter;
import ir.velvalor.varan.homeItems.cip.register.IRegisterModel;
import ir.velvalor.varan.homeItems.cip.register.IRegisterPresenter;
import ir.velvalor.varan.homeItems.cip.register.RegisterPresenter;
import ir.velvalor.varan.homeItems.insurance.IInsurance;
import ir.velvalor.varan.homeItems.insurance.InsurancePresenter;
import ir.velvalor.varan.homeItems.transfer.ITransfer;
import ir.velvalor.varan.homeItems.transfer.TransferPresenter;
import ir.velvalor.varan.homePage.HomePresenter;
import ir.velvalor.varan.homePage.IHomePage;
import ir.velvalor.varan.result.IResult;
import ir.velvalor.varan.result.ResultPresenter;
import ir.velvalor.varan.splash.ISplash;
import ir.velvalor.varan.splash.SplashPresenter;
import ir.velvalor.varan.ui.auth.AuthPresenter;
import ir.velvalor.varan.ui.auth.IAuthPresenter;
import ir.velvalor.varan.ui.buy.BuyPresenter;
import ir.velvalor.varan.ui.buy.IBuyPresenter;
import ir.velvalor.varan.ui.detail.DetailPresenter;
import ir.velvalor.varan.ui.detail.IDetailPresenter;
import ir.velvalor.varan.ui.main.IMainPresenter;
import ir.velvalor.varan.ui.main.MainPresenter;
import ir.velvalor.varan.ui.payment.IPaymentPresenter;
import ir.velvalor.varan.ui.payment.PaymentPresenter;
import ir.velvalor.varan.ui.report.IReport;
import ir.velvalor.varan.ui.report.IReportPresenter;
import ir.velvalor.varan.ui.report.ReportPresenter;
import ir.velvalor.varan.ui.rules.IRulePresenter;
import ir.velvalor.varan.ui.rules.RulePresenter;
import ir.velvalor.varan.ui.search.ISearch;
import ir.velvalor.varan.ui.search.ISearchPresenter;
import ir.velvalor.varan.ui.search.SearchPresenter;
import ir.velvalor.varan.ui.track.ITrackPresenter;
import ir.velvalor.varan.ui.track.TrackPresenter;

/**
 * Including NetworkModule and ModelModule makes VelvalorApi and the PresenterToModel or model
 * bindings available to every provider here. None of the presenters are scoped, so each injection
 * gets a new instance.
 */
@Module(includes = {NetworkModule.class, ModelModule.class})
public class PresenterModule {
    // The only presenter here that takes no dependency, so it resolves even without any model or
    // API binding.
    @Provides
    ISplash.ViewToPresenter provideSplashPresenter() {
        return new SplashPresenter();
    }

    // The model comes from the component's IHomePage.PresenterToModel binding. If that binding is
    // unscoped, each new presenter also gets its own model.
    @Provides
    IHomePage.ViewToPresenter provideHomePagePresenter(IHomePage.PresenterToModel model) {
        return new HomePresenter(model);
    }

    // Do and Fo flight providers use separate interfaces, so each needs its own PresenterToModel
    // binding, and changing one does not affect the other.
    @Provides
    IDoFlight.ViewToPresenter provideDoFlightPresenter(IDoFlight.PresenterToModel model) {
        return new DoFlightPresenter(model);
    }
    @Provides
    IFoFlight.ViewToPresenter provideFoFlightPresenter(IFoFlight.PresenterToModel model) {
        return new FoFlightPresenter(model);
    }
    @Provides
    IResult.ViewToPresenter provideResultPresenter(IResult.PresenterToModel model) {
        return new ResultPresenter(model);
    }
    // The hotel pair follows the same split as the flight pair, with distinct IDoHotel and
    // IFoHotel bindings.
    @Provides
    IDoHotel.ViewToPresenter provideDoHotelPresenter(IDoHotel.PresenterToModel model) {
        return new DoHotelPresenter(model);
    }
    @Provides
    IFoHotel.ViewToPresenter provideFoHotelPresenter(IFoHotel.PresenterToModel model) {
        return new FoHotelPresenter(model);
    }
    @Provides
    ITransfer.ViewToPresenter provideTransferPresenter(ITransfer.PresenterToModel model) {
        return new TransferPresenter(model);
    }
    @Provides
    IInsurance.ViewToPresenter provideInsurancePresenter(IInsurance.PresenterToModel model) {
        return new InsurancePresenter(model);
    }
    // The form and book presenters come from separate packages and bindings; neither receives the
    // other's model.
    @Provides
    IForm.ViewToPresenter provideFormPresenter(IForm.PresenterToModel model) {
        return new FormPresenter(model);
    }
    @Provides
    IBook.ViewToPresenter provideBookPresenter(IBook.PresenterToModel model) {
        return new BookPresenter(model);
    }
    // Same concrete class as provideReportPresenter below but bound to a different interface and
    // built with a model instead of VelvalorApi; the two bindings do not share instances.
    @Provides
    IReport.ViewToPresenter prvReportPresenter(IReport.PresenterToModel model) {
        return new ReportPresenter(model);
    }
    // The cip, profile and change-password presenters use the nested ViewToPresenter style. The
    // presenters after the blank line below use standalone interfaces from the same cip package.
    @Provides
    ICip.ViewToPresenter provideCipPresenter(ICip.PresenterToModel model) {
        return new CipPresenter(model);
    }
    @Provides
    IProfile.ViewToPresenter provideProfilePresenter(IProfile.PresenterToModel model) {
        return new ProfilePresenter(model);
    }
    @Provides
    IChangePass.ViewToPresenter provideChangePassPresenter(IChangePass.PresenterToModel model) {
        return new ChangePassPresenter(model);
    }

    // Binds ILoginPresenter, not IAuthPresenter. provideLoginPresenter further down binds
    // IAuthPresenter to AuthPresenter, so the two login-related providers target different types
    // and do not clash despite the similar method names.
    @Provides
    ILoginPresenter provideVaranLoginPresenter(ILoginModel model) {
        return new LoginPresenter(model);
    }
    // From here to provideAddPassengerPresenter, each presenter takes a standalone model
    // interface. The component needs a binding for each of those model types, or these providers
    // cannot be used.
    @Provides
    IRegisterPresenter provideRegisterPresenter(IRegisterModel model) {
        return new RegisterPresenter(model);
    }
    @Provides
    IEditProfileInfoPresenter provideEditProfilePresenter(IEditProfileInfoModel model) {
        return new EditProfileInfoPresenter(model);
    }
    // ICreaditPresenter and ICreditModel are referenced by their spelled names, so renaming either
    // interface means updating this signature.
    @Provides
    ICreaditPresenter provideIncCreditPresenter(ICreditModel model) {
        return new IncCreditPresenter(model);
    }
    @Provides
    IPassRecoveryPresenter provideRecoveryPassPresenter(IPassRecoveryModel model) {
        return new PassRecoveryPresenter(model);
    }
    // The passenger list and add-passenger presenters get separate model types, so they share no
    // model instance through this module.
    @Provides
    IPassengerListPresenter providePassengerListPresenter(IPassengerListModel model) {
        return new PassengerListPresenter(model);
    }
    @Provides
    IAddPassengerPresenter provideAddPassengerPresenter(IAddPassengerModel model) {
        return new AddPassengerPresenter(model);
    }

    // Presenters from here on share the singleton VelvalorApi from NetworkModule, so they all use
    // the same HTTP client and timeouts.
    @Provides
    ITokenPresenter provideBasePresenter(VelvalorApi velvalorApi) {
        return new TokenPresenter(velvalorApi);
    }

    @Provides
    IMainPresenter provideMainPresenter(VelvalorApi velvalorApi) {
        return new MainPresenter(velvalorApi);
    }

    // Despite its name, this provides IAuthPresenter as an AuthPresenter. ILoginPresenter comes
    // from provideVaranLoginPresenter above.
    @Provides
    IAuthPresenter provideLoginPresenter(VelvalorApi velvalorApi) {
        return new AuthPresenter(velvalorApi);
    }

    // Needs both the API and the ISearch model, so injecting ISearchPresenter fails unless an
    // ISearch.PresenterToModel binding exists alongside VelvalorApi.
    @Provides
    ISearchPresenter provideSearchPresenter(VelvalorApi velvalorApi, ISearch.PresenterToModel presenterToModel) {
        return new SearchPresenter(velvalorApi, presenterToModel);
    }

    @Provides
    IRulePresenter provideRulePresenter(VelvalorApi velvalorApi) {
        return new RulePresenter(velvalorApi);
    }

    @Provides
    IBuyPresenter provideBuyPresenter(VelvalorApi velvalorApi) {
        return new BuyPresenter(velvalorApi);
    }

    // Buy and payment presenters receive the same VelvalorApi binding but are built independently,
    // each time they are injected.
    @Provides
    IPaymentPresenter providePaymentPresenter(VelvalorApi velvalorApi) {
        return new PaymentPresenter(velvalorApi);
    }

    // Draws on the same IReport.PresenterToModel binding as prvReportPresenter. If that binding is
    // unscoped, this presenter and the one from prvReportPresenter each hold their own model.
    @Provides
    IReportPresenter provideReportPresenter(VelvalorApi velvalorApi, IReport.PresenterToModel model) {
        return new ReportPresenter(velvalorApi, model);
    }

    // Track and detail presenters depend only on the API and take no model.
    @Provides
    ITrackPresenter provideTrackPresenter(VelvalorApi velvalorApi) {
        return new TrackPresenter(velvalorApi);
    }

    @Provides
    IDetailPresenter provideDetailPresenter(VelvalorApi velvalorApi) {
        return new DetailPresenter(velvalorApi);
    }
}
