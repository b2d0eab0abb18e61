/*
 * Shows an incentive's restrictions, bonus, start date and end date, taken as strings from the
 * fragment's argument Bundle, and hides the host activity's action bar. The view binding is
 * created in onCreateView and cleared in onDestroyView. onViewCreated runs between those two
 * calls, so using the binding there is valid.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quanemex.databinding.FragmentIncentiveDetailBinding
import com.quanemex.ui.navigation.MainNavigationActivity

class IncentiveDetailFragment : Fragment() {
    private var _binding: FragmentIncentiveDetailBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The type check means hideActionBar runs only when the host is a MainNavigationActivity;
        // other hosts are left unchanged.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.hideActionBar()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIncentiveDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops its references to the destroyed views, so the fragment does
        // not hold them while it stays alive without a view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments is null or a key is missing, each value is null, and setting a TextView's
        // text to null shows empty text instead of throwing.
        val restrictions = arguments?.getString("restrictions")
        val bonus = arguments?.getString("bonus")
        val startDate = arguments?.getString("startDate")
        val endDate = arguments?.getString("endDate")

        binding.textViewIncentiveDetailsRnR.text = restrictions
        binding.textViewIncentiveDetailsBonus.text = bonus
        binding.textViewIncentiveDetailsStart.text = startDate
        binding.textViewIncentiveDetailsEnd.text = endDate
    }
}
