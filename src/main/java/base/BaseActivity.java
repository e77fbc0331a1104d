/*
 * Base activity that hands pause, destroy and every resume after the first to whatever presenter
 * createPresenter returns at the time of that callback. The very first resume goes to
 * onFirstResume instead, so the presenter's onStart runs only on later resumes.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

import com.alrofen.transit.shared.mvp.presenter.BasePresenter;

/**
 * Ties presenter lifecycle calls to the activity. A null presenter (the default, as for
 * MainActivity) is skipped in each callback.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Cleared on the first onResume and never set again, so only that one call reaches
     * onFirstResume.
     */
    private boolean firstResume = true;

    public BaseActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BasePresenter presenter = this.createPresenter();
        if(presenter != null)
            presenter.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BasePresenter presenter = this.createPresenter();
        if(presenter != null)
            presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(this.firstResume) {
            this.firstResume = false;
            this.onFirstResume();
        }
        else {
            BasePresenter presenter = this.createPresenter();

            if(presenter != null)
                presenter.onStart();
        }
    }

    public void onFirstResume() {}

    /**
     * Called anew in every callback, so an override that builds a new object here gives each
     * callback a different presenter.
     */
    public BasePresenter createPresenter() { return null; }
}
