/*
 * Pushes a candidate into the keyboard view when a presenter reports success and exactly one
 * candidate qualifies. onStart and onFailure clear the suppressed flag. onSuccess ignores events
 * of the wrong type and events that arrive while the flag is set. It then asks findUniqueCandidate
 * for the single visible, enabled candidate and hands that candidate's value to
 * updateSelectedCharAndSelectNext.
 */
package app.keyboard;

import java.util.List;

import app.calc.input.Candidate;
import app.calc.input.InputEvent;

import account.listener.PresenterCallback;

import com.dortatec.keyboard.view.d_2;

import t1.b_2;
import t1.p_2;

import u1.o0_2;
import u1.q_2;

public class KeyboardInputListener extends PresenterCallback.NoOpCallback {

    public final d_2 view;
    public boolean suppressed = false;

    public KeyboardInputListener(d_2 view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // A new operation starts with the flag cleared so its events are handled.
        suppressed = false;
    }

    @Override
    public void onFailure(String error) {
        suppressed = false;
    }

    @Override
    public void onSuccess(InputEvent event) {
        // Events whose type is not 6, and events that arrive while suppressed is set, leave the
        // view unchanged.
        if (6 != event.type) return;

        if (suppressed) return;//处理中，忽略该事件

        final Candidate unique = findUniqueCandidate(event);
        if (null != unique) {
            suppressed = false;
            view.updateSelectedCharAndSelectNext(unique.value);
        }
    }

    /**
     * The predicate accepts only candidates that are not hidden and are enabled. A candidate is
     * returned only when the resulting list holds exactly one entry; an empty list or several
     * matches give null, so onSuccess does nothing.
     */
    public final Candidate findUniqueCandidate(InputEvent event) {
        final List<Candidate> uniqueCandidates =
                p_2.f0(event.candidates)
                        .D(
                                new q_2<List<Candidate>, p_2<Candidate>>() {
                                    @Override
                                    public p_2<Candidate> apply(List<Candidate> candidates) {
                                        return p_2.f0(candidates);
                                    }
                                }
                        )
                        .t(
                                new o0_2<Candidate>() {
                                    @Override
                                    public boolean test(Candidate candidate) {
                                        return !candidate.hidden && candidate.enabled;
                                    }
                                }
                        )
                        .d(b_2.B());

        if (1 == uniqueCandidates.size()) {
            return uniqueCandidates.get(0);
        }
        return null;
    }

}
