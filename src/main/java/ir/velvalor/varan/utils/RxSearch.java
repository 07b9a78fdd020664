/*
 * Turns an EditText's typing into an RxJava Observable<String> by pushing into a PublishSubject
 * from a TextWatcher; only onTextChanged emits.
 */
package ir.velvalor.varan.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxSearch {

    public static Observable<String> fromView(EditText editText) {
        final PublishSubject<String> subject = PublishSubject.create();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emits the whole current text on each change. The subject keeps no history and
                // never completes, so subscribers get only later edits.
                subject.onNext(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return subject;
    }
}
