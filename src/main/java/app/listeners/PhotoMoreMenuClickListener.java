/*
 * Opens a popup of the menu_more items anchored to the tapped view and handles two of them for the
 * file path at items[position]. Details shows a dialog with that file's name and absolute path.
 * Rename asks for a new name, looks for a matching image in the app-named folder on external
 * storage, renames it to the entered name plus .jpeg and reloads the activity's images; a failed
 * rename shows a toast. Any other menu id does nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import black.orange.passport.size.photo.maker.corner.R;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto.PhotoAdapter;

import java.io.File;

/**
 * Shows the overflow menu for the photo at the given adapter position.
 */
public class PhotoMoreMenuClickListener implements View.OnClickListener {

    public final PhotoAdapter holder;
    /**
     * Index into holder.items, fixed when the listener is built; both menu actions read the path
     * at this index.
     */
    public final int position;

    public PhotoMoreMenuClickListener(PhotoAdapter photoAdapter, int position) {
        this.holder = photoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        PopupMenu popup = new PopupMenu(holder.context, view);
        ((PopupMenu) popup).setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Dialog dialog;
                // Menu ids other than details and rename fall through with no action.
                switch (item.getItemId()) {
                    case R.id.menu_details:
                        dialog = new Dialog(holder.context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_details_dialog);
                        // Not cancelable, so the OK button is the only way to close it.
                        dialog.setCancelable(false);
                        // A transparent window background lets the layout's own shape show instead
                        // of a plain dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        ((TextView) dialog.findViewById(R.id.tvImageName)).setText(
                                String.valueOf(new StringBuilder("Image Name : ")
                                        .append(new File(holder.items.get(position)).getName()).toString())
                        );
                        ((TextView) dialog.findViewById(R.id.tvImagePath)).setText(
                                String.valueOf(new StringBuilder("Location : ")
                                        .append(new File(holder.items.get(position)).getAbsolutePath()).toString())
                        );
                        // OK only dismisses the dialog; nothing changes on disk.
                        TextView btn_ok = dialog.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                        break;

                    case R.id.menu_rename:

                        Dialog dialog1 = new Dialog(holder.context);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.rename_dialog);
                        dialog1.setCancelable(false);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        EditText editText = dialog1.findViewById(R.id.etRename);


                        TextView renameOk = dialog1.findViewById(R.id.ren_ok);
                        renameOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only empty text is rejected; whitespace passes here and is
                                // trimmed later, so three spaces would produce the name .jpeg.
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    editText.setError("Please Enter File Name");
                                } else {
                                    dialog1.dismiss();

                                    // The folder is named after the app_name string, which is read
                                    // here from the com.karumi.dexter R class.
                                    String appName = holder.context.getResources().getString(com.karumi.dexter.R.string.app_name);

                                    // Photos are looked up only in this one folder at the root of
                                    // external storage.
                                    File to_be_Renamed_directory = new File(Environment.getExternalStorageDirectory() + "/" + appName + "/");
                                    // The item's own name stands until a file matches it, so a
                                    // photo gone from the folder is looked up and not found.
                                    String to_be_Renamed = new File(holder.items.get(position)).getName();
                                    // When the folder is missing, the dialog has already closed
                                    // and nothing else happens, with no toast.
                                    if (to_be_Renamed_directory.exists()) {
                                        for (File file : to_be_Renamed_directory.listFiles()) {
                                            if (file.isFile()) {
                                                // contains matches anywhere in the name, so a file
                                                // such as a.jpg.bak also counts as an image here.
                                                if (file.getName().contains(".jpeg") || file.getName().contains(".jpg") || file.getName().contains(".png")) {

                                                    // A case-insensitive match adopts the spelling on
                                                    // disk: an item named IMG.JPEG that is matched by
                                                    // img.jpeg leads to img.jpeg being renamed.
                                                    if (file.getName().equalsIgnoreCase(new File(holder.items.get(position)).getName())) {
                                                        to_be_Renamed = file.getName();
                                                    }
                                                }

                                            }
                                        }
                                        File oldFile = new File(to_be_Renamed_directory, to_be_Renamed);
                                        // The new name always ends in .jpeg whatever the old
                                        // extension: renaming photo.png to front gives front.jpeg.
                                        File newFile = new File(to_be_Renamed_directory, editText.getText().toString().trim() + ".jpeg");
                                        // A photo that already has the new name is never
                                        // overwritten; a refused or failed rename is told.
                                        if (oldFile.exists() && !newFile.exists() && oldFile.renameTo(newFile)) {
                                            // Reloads so the list shows the new file name.
                                            holder.activity.loadImages();
                                        } else {
                                            Toast.makeText(holder.context, R.string.rename_error, Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }
                            }
                        });
                        // Cancel only closes the dialog.
                        TextView ren_cancel = dialog1.findViewById(R.id.ren_cancel);
                        ren_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();

                            }
                        });
                        dialog1.show();
                        break;
                }


                // Returning false reports the click as not consumed.
                return false;
            }
        });
        popup.inflate(R.menu.menu_more);
        popup.show();

    }

}
