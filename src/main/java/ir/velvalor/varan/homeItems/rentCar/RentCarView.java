/*
 * A fragment whose whole content is the shared activity_soon layout; it keeps no state and wires
 * no listeners.
 */
package ir.velvalor.varan.homeItems.rentCar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.velvalor.varan.R;

public class RentCarView extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_soon, container, false);
    }

}
