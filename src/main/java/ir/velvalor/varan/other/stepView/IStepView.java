/*
 * Controls a step indicator: onSelectStep marks the current step and allStepDone marks every step
 * complete.
 */
package ir.velvalor.varan.other.stepView;

public interface IStepView {

    void onSelectStep(int stepNumber);

    void allStepDone();
}
