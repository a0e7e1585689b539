/*
 * Lists contract names in a dialog and reports the tapped contract's code to the parent fragment.
 * The names are added in the same order as ContractManager's list when the view is created. A
 * row's position therefore indexes that same list when the tap arrives.
 */
package com.sydara.tech.modules.quotation.contractlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landavo.base.app.BaseDialogFragment;
import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.manager.ContractManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 合约列表弹窗: the contracts ContractManager holds, one name a row; a tap hands the contract to the
 * fragment that opened the dialog (an OnContractSelectedListener) and closes the dialog.
 */
public class ContractListDialog extends BaseDialogFragment {

    /**
     * Implemented by the fragment that shows this dialog as its child, which receives the tapped
     * contract's code.
     */
    public interface OnContractSelectedListener {
        void onContractSelected(String contractCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.land_dialog_contract_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ContractInfo> contracts = ContractManager.getInstance().getContracts();
        List<String> names = new ArrayList<>();
        for (ContractInfo contract : contracts) {
            names.add(contract.getContractName());
        }
        ListView list = view.findViewById(R.id.contract_list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.land_item_contract, names));
        list.setOnItemClickListener((parent, row, position, id) -> {
            // Only a parent fragment that implements the listener is told. The dialog closes on
            // every tap, whether or not anyone was notified.
            if (getParentFragment() instanceof OnContractSelectedListener) {
                ((OnContractSelectedListener) getParentFragment()).onContractSelected(contracts.get(position).getContractCode());
            }
            dismiss();
        });
    }
}
