/*
 * Callbacks from the track presenter: request start, error, tracking result, expired token and
 * completion.
 */
package ir.velvalor.varan.ui.track;

import ir.velvalor.varan.base.IBaseView;
import ir.velvalor.varan.models.api.response.RspTrack;

public interface ITrackView extends IBaseView {
    void onSubscribe();
    void onError(Throwable e);
    void onOrderTracked(RspTrack track);
    void onTokenExpired();
    void onComplete();
}
