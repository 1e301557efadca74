/*
 * Concrete feedback presenter that adds nothing beyond the contract's abstract base.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.contract;

public class FeedbackPresenter extends FeedbackContract.Presenter {
}
