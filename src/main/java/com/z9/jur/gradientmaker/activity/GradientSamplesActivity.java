/*
 * Shows the preset gradients in a three-column grid and, when one is tapped, sends it out as a
 * local broadcast and closes. onCreate inflates the layout, binds the list view, then fills the
 * adapter from the presets. The adapter reports taps through the listener interface that this
 * activity implements.
 */
package com.z9.jur.gradientmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.z9.jur.gradientmaker.R;
import com.z9.jur.gradientmaker.adapter.GradientAdapter;
import com.z9.jur.gradientmaker.adapter.OnGradientSelectedListener;
import com.z9.jur.gradientmaker.model.Gradient;
import com.z9.jur.gradientmaker.presets.GradientPresets;

public class GradientSamplesActivity extends AppCompatActivity implements OnGradientSelectedListener {

    private RecyclerView recyclerView;
    GradientAdapter adapter;

    /**
     * Must run before setupList, which uses recyclerView.
     */
    private void bindViews() {
        recyclerView = findViewById(R.id.activity_gradient_samples_rv_gradients_samples_list);
    }

    private void setupList() {

        // The activity passes itself as the click listener, so taps arrive in onGradientSelected.
        adapter = new GradientAdapter(getLayoutInflater(), this);
        GradientPresets presets = new GradientPresets();
        adapter.setGradients(presets.getPresets());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGradientSelected(Gradient gradient) {

        // Receivers must register for this exact action string and read the gradient under the
        // exact extra key below; the gradient travels as a Serializable.
        Intent intent = new Intent("BROADCAST_BETWEEN_MAIN_ACTIVITY_AND_GRADIENT_SAMPLES_ACTIVITY");
        intent.putExtra("BROADCAST_BETWEEN_MAIN_ACTIVITY_AND_GRADIENT_SAMPLES_ACTIVITY_GRADIENT_SAMPLE_DATA", gradient);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradient_samples);

        bindViews();
        setupList();
    }
}
