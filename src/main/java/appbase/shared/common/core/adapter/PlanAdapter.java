/*
 * Binds subscription plans to list rows and lets the hosting plans screen act on a choice. Each
 * row fills its name and description, price with currency, and day count from a Plan. Tapping the
 * row's choose button passes that plan's id back to the activity's submitPlan. The currency comes
 * from the activity's settings, so rows must be bound while that activity is alive.
 */
package appbase.shared.common.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appbase.shared.common.core.model.Plan;

import com.sytelor.app.charsoogh.activity.PlansActivity;

import ir.vitline.app.android.R;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
    /**
     * Serves as the layout inflater context and also as the receiver of plan choices.
     */
    final PlansActivity activity;
    final List<Plan> plans;

    public PlanAdapter(PlansActivity activity, List<Plan> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Plan plan = plans.get(position);
        holder.name.setText(plan.getPlanName());
        holder.description.setText(plan.getPlanDescription());
        // Fills the "xx" placeholder in the price string. For example, price "100" with currency
        // "USD" puts "100 USD" in its place.
        holder.price.setText(activity.getString(R.string.account_plan_price).replace("xx", plan.getPlanPrice() + " " + activity.settings.getCurrency()));
        // The day count string goes into the same "xx" placeholder of the days text.
        holder.days.setText(activity.getString(R.string.account_plan_days).replace("xx", plan.getPlanDays()));
        // The plan is captured per row, so each button submits its own id even after rows are
        // recycled.
        holder.choose.setOnClickListener(v -> activity.submitPlan(plan.getId()));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Looks up the row's views once when the row is created, so binding only sets text and
     * listeners.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, description, price, days;
        final View choose;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.plan_name_tv);
            description = view.findViewById(R.id.plan_desc_tv);
            price = view.findViewById(R.id.plan_price_tv);
            days = view.findViewById(R.id.plan_days_tv);
            choose = view.findViewById(R.id.choose_btn);
        }
    }
}
