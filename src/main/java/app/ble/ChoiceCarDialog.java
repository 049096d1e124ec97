/*
 * Builds a themed dialog that lists the user's cars in a vertical RecyclerView and reports the
 * chosen car over the default EventBus. Callers set the public message, button text and listener
 * fields on Builder, then call create with the car list. create inflates the layout, wires up the
 * adapter and buttons, and hides any title or button that has no text. Tapping a car posts a
 * CHOICE_CAR EventOpenBrake carrying that car's number, then dismisses the dialog.
 */
package app.ble;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.bean.EventBrake.EventOpenBrake;
import com.syvofen.tenet.bean.EventBrake.OpenBrakeType;
import com.syvofen.tenet.db.bean.MyCar;
import com.syvofen.tenet.module.ble.CarChoiceAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChoiceCarDialog extends Dialog {
    public ChoiceCarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The text fields are read only inside create, so the message and button texts must be set
     * before create is called.
     */
    public static class Builder {
        public Context context;
        public String message;
        public String positiveText, negativeText;
        public DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

        };


        /**
         * The same list object feeds both the adapter and the click handler, so a clicked position
         * indexes straight into it; for example, tapping row 2 posts Carlists.get(2).carNumber.
         */
        public ChoiceCarDialog create(List<MyCar> Carlists) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ChoiceCarDialog dialog = new ChoiceCarDialog(context, R.style.Dialog);

            View layout = inflater.inflate(R.layout.dialog_car_normal_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = layout.findViewById(butterknife.R.id.title);
            // The title id comes from butterknife's R, while the list and button ids come from
            // com.meltevel.door.R. All of them must exist in dialog_car_normal_layout.
            RecyclerView carList = layout.findViewById(com.meltevel.door.R.id.carlist_Rv);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.context);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            carList.setLayoutManager(mLayoutManager);
            BaseAdapter<MyCar> adapter = new CarChoiceAdapter(context, Carlists, R.layout.item_dialog_choice_car);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //发送选择车辆
                    EventOpenBrake choiceCar = new EventOpenBrake(OpenBrakeType.CHOICE_CAR, Carlists.get(position).carNumber);
                    // The selection leaves the dialog only through this event, and nothing is
                    // returned to the caller of create, so the receiver has to subscribe to
                    // EventOpenBrake on the default bus.
                    EventBus.getDefault().post(choiceCar);
                    dialog.dismiss();
                }
            });
            carList.setAdapter(adapter);
            // A null message hides the title with GONE, so the list moves up into its space;
            // setMessage is the only setter for it.
            if (message != null) {
                title.setText(message);
                title.setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(butterknife.R.id.title).setVisibility(View.GONE);
            }

            Button btnPositive = layout.findViewById(com.meltevel.door.R.id.positiveButton);
            // A button that has text but no listener is still shown but does nothing when tapped.
            // With a listener, the click is forwarded with this dialog and BUTTON_POSITIVE, and
            // the dialog stays open unless the listener dismisses it.
            if (positiveText != null) {
                btnPositive.setText(positiveText);
                if (positiveListener != null) {
                    btnPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                btnPositive.setVisibility(View.GONE);
            }

            Button btnNegative = layout.findViewById(com.meltevel.door.R.id.negativeButton);
            // The negative button follows the same rules as the positive one, but reports
            // BUTTON_NEGATIVE.
            if (negativeText != null) {
                btnNegative.setText(negativeText);
                if (negativeListener != null) {
                    btnNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                btnNegative.setVisibility(View.GONE);
                // Without a negative button, the divider line is made INVISIBLE rather than GONE,
                // so it is no longer drawn but still takes up its layout space.
                layout.findViewById(com.meltevel.door.R.id.h_line).setVisibility(View.INVISIBLE);
            }

            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Loads the title from a string resource; the returned text is cast to String before it is
         * stored.
         */
        public Builder setMessage(int resId) {
            message = (String) context.getText(resId);
            return this;
        }

    }
}
