package com.alrofen.transit.shared.lib.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alrofen.transit.shared.mvp.presenter.BasePresenter;

/**
 * Ties presenter lifecycle calls to the activity. A null presenter is skipped in each callback.
 */
public abstract class BasePresenterActivity extends AppCompatActivity {

    private Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    private boolean firstResume = true;

    public BasePresenterActivity() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter is called again in each callback, not cached in a field.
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
        // The first resume goes to onFirstResume instead of presenter.onStart. Later resumes
        // restart the presenter.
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

    public abstract void onFirstResume();

    public abstract BasePresenter createPresenter();
}
