package ir.velvalor.varan.ui.detail;

import ir.velvalor.varan.base.IBasePresenter;
import ir.velvalor.varan.models.api.request.ReqFDetail;

/**
 * Presenter for the detail screen: flight legs of a foreign flight and rooms of a foreign hotel.
 */
public interface IDetailPresenter extends IBasePresenter {

    void getFlightDetail(ReqFDetail reqFDetail, String token);

    void getHotelRooms(String hotelId, String token, String sessionId);
}
