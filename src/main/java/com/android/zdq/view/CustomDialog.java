/*
 * Builds and shows three dialogs from custom layouts: a data-bound dialog with title, message and
 * two buttons, a network-error dialog with a reload button, and a full-screen progress dialog.
 * Each is shown before its content view is set, and the first and last return the dialog so the
 * caller can dismiss it.
 */
package com.android.zdq.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.android.zdq.R;
import com.android.zdq.databinding.DialogCustomBinding;

public class CustomDialog {
    public static String TAG = "CustomDialog";

    public static Dialog showDialog(Context context, String title, String msg, final Button btn1, final Button btn2) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        View dialogView = LayoutInflater.from(window.getContext()).inflate(R.layout.dialog_custom, null);
        // Showing first lets AlertDialog install its own layout, which setContentView then
        // replaces; content set before show would be overwritten.
        dialog.show();
        window.setContentView(dialogView);
        DialogCustomBinding binding = DataBindingUtil.bind(dialogView);
        binding.setTitle(title);
        binding.setMsg(msg);
        binding.setButton1(btn1);
        binding.setButton2(btn2);
        binding.setDialog(dialog);
        return dialog;
    }

    public static void showNetErrorDialog(Context context, Reload reload) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog_Translucent_NoTitle).create();
        Window window = dialog.getWindow();
        View dialogView = LayoutInflater.from(window.getContext()).inflate(R.layout.dialog_net_error, null);
        dialog.show();
        window.setContentView(dialogView);
        ViewCompat.setElevation(dialogView.findViewById(R.id.btnReload), 20.0F);
        // Runs the caller's reload and then dismisses; no reference to the dialog is returned.
        dialogView.findViewById(R.id.btnReload).setOnClickListener(view -> {
            reload.reload();
            dialog.dismiss();
        });
    }

    public static Dialog showProgressDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen).create();
        Window window = dialog.getWindow();
        View dialogView = LayoutInflater.from(window.getContext()).inflate(R.layout.dialog_progress, null);
        dialog.show();
        window.setContentView(dialogView);
        return dialog;
    }

    /**
     * A caller-defined button: text is its label, and onClick also receives the AlertDialog,
     * letting the handler dismiss it.
     */
    public static abstract class Button {
        public String text;

        public abstract void onClick(View view, AlertDialog dialog);

        public Button(String text) {
            this.text = text;
        }
    }

    public interface Reload {
        void reload();
    }

}
