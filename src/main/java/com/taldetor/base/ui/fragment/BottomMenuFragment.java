/*
 * Shows a bottom-sheet menu of string choices, configured through the nested Builder. Builder.show
 * packs the Builder into the fragment's arguments via newInstance, shows the fragment and attaches
 * a dismiss callback. onViewCreated then reads the Builder back and sets up the RecyclerView
 * adapter, the cancel icon, the divider and the title. Each row click goes through the adapter's
 * PublishSubject to the Builder's OnClickListener and then dismisses the sheet. Every dismissal
 * passes through onDismiss to the DismissListener, which Builder.show links to its
 * DialogDismissListener.
 */
package com.taldetor.base.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.DialogBottomMenuBinding;
import com.taldetor.base.ui.widget.RecyclerViewDivider;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class BottomMenuFragment extends FrameBottomSheetFragment<DialogBottomMenuBinding> {

    /**
     * Bundle key under which newInstance stores the Builder and onViewCreated reads it back; both
     * must use this same key.
     */
    private static final String ARGS_BUILDER = "args_builder";

    /**
     * Stays null when the Builder had no items; onViewCreated then sets a null adapter and
     * registers no click handling.
     */
    private BottomMenuAdapter bottomMenuAdapter;

    private Builder builder;

    /**
     * Held only on this instance, not in the arguments Bundle, so a fragment recreated by the
     * system starts without it.
     */
    private DismissListener dismissListener;

    /**
     * Stores the Builder as a Parcelable argument; a copy rebuilt from a Parcel has only the
     * fields that writeToParcel writes.
     */
    public static BottomMenuFragment newInstance(Builder builder){
        BottomMenuFragment fragment = new BottomMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_BUILDER, builder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Without a Builder nothing can be configured, so this throws IllegalArgumentException
        // instead of showing an empty sheet.
        builder = getArguments().getParcelable(ARGS_BUILDER);
        if (builder == null) {
            throw new IllegalArgumentException();
        }
        getViewBinding().recyclerBottomMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null or empty list leaves bottomMenuAdapter null, so the list shows no rows and no
        // click subscription is made.
        if (builder.menuItem != null && !builder.menuItem.isEmpty()) {
            bottomMenuAdapter = new BottomMenuAdapter(builder.menuItem, builder.selectedItem);
        }
        getViewBinding().recyclerBottomMenu.setAdapter(bottomMenuAdapter);
        if (bottomMenuAdapter != null) {
            // Each click emits the row text; the Builder listener, if set, receives it before
            // dismiss runs, and dismiss in turn reaches onDismiss and the dismiss callback.
            bottomMenuAdapter.getOnClickSubject().subscribe(s -> {
                if (builder.listener != null) {
                    builder.listener.onSelectItem(s);
                }
                dismiss();
            });
        }
        // Applied from the Builder, where enabledCancel defaults to true and showDivider to false.
        setEnabledCancel(builder.enabledCancel);
        if (builder.showDivider) {
            showDivider();
        }
        setTitle(builder.menuTitle);
        getViewBinding().imgCancel.setOnClickListener(v -> cancelClick());
    }

    public void setEnabledCancel(boolean enabledCancel) {
        // The cancel icon and viewDivider are always shown or hidden together.
        getViewBinding().imgCancel.setVisibility(enabledCancel ? View.VISIBLE : View.GONE);
        getViewBinding().viewDivider.setVisibility(enabledCancel ? View.VISIBLE : View.GONE);
    }

    public void setTitle(CharSequence title) {
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            getViewBinding().tvMenuTitle.setVisibility(View.GONE);
        } else {
            getViewBinding().tvMenuTitle.setVisibility(View.VISIBLE);
            getViewBinding().tvMenuTitle.setText(title);
        }
    }

    void cancelClick() {
        dismiss();
    }

    public void showDivider(){
        // Passes HORIZONTAL orientation, 1 and the dividerColorPrimary color to
        // RecyclerViewDivider; each call adds another decoration.
        getViewBinding().recyclerBottomMenu.addItemDecoration(new RecyclerViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(),
                R.color.dividerColorPrimary)));
    }

    /**
     * Precondition: onViewCreated has already created bottomMenuAdapter, which happens only when
     * the Builder had a non-empty item list.
     */
    public void setMenuItem(List<String> menuItem) {
        bottomMenuAdapter.setMenuItem(menuItem);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Notifies the dismiss listener first, then lets the base class finish dismissing.
        if (dismissListener != null) {
            dismissListener.onDismissCallBack();
        }
        super.onDismiss(dialog);
    }

    public interface DismissListener {
        void onDismissCallBack();
    }

    /**
     * Binds each string to a Button row and publishes the clicked string on mOnClickSubject
     * instead of calling a listener directly.
     */
    static class BottomMenuAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<String> menuList;

        String selectedItem;

        PublishSubject<String> mOnClickSubject = PublishSubject.create();

        public BottomMenuAdapter(List<String> menuList, String selectedItem) {
            this.menuList = menuList;
            this.selectedItem = selectedItem;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_menu, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows equal to selectedItem get a fixed highlight color and all others get
            // titleTextColor; e.g. items ["A","B"] with selectedItem "B" color only the second
            // row. Both branches set a color because a recycled holder keeps its old one.
            if (menuList.get(position).equals(selectedItem)) {
                holder.mBtnMenu.setTextColor(Color.parseColor("#388cff"));
            } else {
                holder.mBtnMenu.setTextColor(ContextCompat.getColor(holder.mBtnMenu.getContext(),
                        R.color.titleTextColor));
            }
            holder.mBtnMenu.setText(menuList.get(position));
            // On click, the handler reads menuList at the position bound here and pushes that text
            // to the subject.
            holder.mBtnMenu.setOnClickListener(view -> mOnClickSubject.onNext(menuList.get(position)));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return menuList == null ? 0 : menuList.size();
        }

        public void setMenuItem(List<String> menuItem) {
            this.menuList = menuItem;
            notifyDataSetChanged();
        }

        public PublishSubject<String> getOnClickSubject() {
            return mOnClickSubject;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        Button mBtnMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            mBtnMenu = itemView.findViewById(R.id.btn_menu);
        }
    }

    /**
     * Collects the menu settings; the fragment manager and both listeners live only on this
     * object, while writeToParcel keeps the other five fields.
     */
    public static class Builder implements Parcelable{

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
        private FragmentManager fragmentManager;

        private boolean enabledCancel = true;

        private List<String> menuItem;

        private CharSequence menuTitle;

        private String selectedItem;

        private OnClickListener listener;

        private DialogDismissListener dialogDismissListener;

        private boolean showDivider;

        /**
         * Reads fields in exactly the order writeToParcel writes them; each boolean comes from one
         * byte, any nonzero byte meaning true. fragmentManager and the listeners stay null here.
         */
        protected Builder(Parcel in) {
            enabledCancel = in.readByte() != 0;
            menuItem = in.createStringArrayList();
            menuTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            selectedItem = in.readString();
            showDivider = in.readByte() != 0;
        }

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setEnabledCancel(boolean enabledCancel) {
            this.enabledCancel = enabledCancel;
            return this;
        }

        public Builder setMenuTitle(CharSequence menuTitle) {
            this.menuTitle = menuTitle;
            return this;
        }

        public Builder setMenuItem(List<String> menuItem) {
            this.menuItem = menuItem;
            return this;
        }

        public Builder setSelectItemListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDialogDismissListener(DialogDismissListener dialogDismissListener) {
            this.dialogDismissListener = dialogDismissListener;
            return this;
        }

        public Builder setSelectedItem(String selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public Builder showDivider() {
            this.showDivider = true;
            return this;
        }

        /**
         * Creates the fragment from this Builder and shows it under the tag BottomSheetDialog; the
         * dismiss bridge reads dialogDismissListener only when the dismissal happens, so it uses
         * whatever value the field holds at that moment.
         */
        public void show() {
            BottomMenuFragment fragment = BottomMenuFragment.newInstance(this);
            fragment.show(fragmentManager,"BottomSheetDialog");

            fragment.setDismissListener(new DismissListener() {
                @Override
                public void onDismissCallBack() {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDismissDialog();
                    }
                }
            });
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match Builder(Parcel): enabledCancel byte, item list, title,
            // selectedItem, showDivider byte; true is written as 1 and false as 0.
            dest.writeByte((byte) (enabledCancel ? 1 : 0));
            dest.writeStringList(menuItem);
            TextUtils.writeToParcel(menuTitle, dest, flags);
            dest.writeString(selectedItem);
            dest.writeByte((byte) (showDivider ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public interface OnClickListener {
            void onSelectItem(String item);
        }

        public interface DialogDismissListener {
            void onDismissDialog();
        }
    }
}
