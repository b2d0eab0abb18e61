/*
 * Shows a loan or lease payment breakdown as a dialog, filling it from a CalculatorDataHolder
 * passed as a navigation argument. onViewCreated wraps that holder in a
 * CalculatorPaymentDetailViewModel and copies the view model's preformatted strings into the bound
 * views. It picks LOAN when the holder's current tab is BUY and LEASE otherwise. That choice
 * decides which rows are visible, how the nested adapter renders incentives, and which
 * down-payment help text a tap shows. Tapping a row opens an alert with explanatory text, and the
 * tax and fee headers expand and collapse their detail sections. The binding is usable only
 * between onCreateView and onDestroyView.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventoryV5Incentive
import com.quanemex.api.viewmodels.CalculatorPaymentDetailViewModel
import com.quanemex.databinding.FragmentCalculatorPaymentDetailBinding
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every view reference goes through binding, so all setup is done in onViewCreated, after
 * onCreateView has inflated the layout.
 */
class CalculatorPaymentDetailFragment: DialogFragment() {

    /**
     * Built directly from calcData in onViewCreated rather than obtained from a provider, so a new
     * instance is made each time the view is created.
     */
    private lateinit var viewModel: CalculatorPaymentDetailViewModel
    /**
     * Stays null when the view model returns no incentive list, and that null is what hides the
     * incentive list in onViewCreated.
     */
    private var incentiveAdapter: CalculatorPaymentDetailIncentiveAdapter? = null
    private lateinit var calcData: CalculatorDataHolder
    /**
     * Defaults to LOAN but is always reassigned in onViewCreated, before any click listener that
     * reads it can run.
     */
    private var responseType = ResponseType.LOAN

    private var _binding: FragmentCalculatorPaymentDetailBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Does nothing when the fragment has no activity. The OK button has a null listener, so
     * pressing it only closes the alert.
     */
    private fun showInfo(message: String) {
        activity?.let {
            val builder = AlertDialog.Builder(
                it,
                android.R.style.Theme_Material_Light_Dialog_Alert).apply {
                setMessage(message)
                setPositiveButton("OK", null)
            }
            builder.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentCalculatorPaymentDetailBinding.inflate(inflater, container, false)
        // attachToRoot is false because the DialogFragment places the returned root view itself.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the view hierarchy when the view is destroyed, while the
        // fragment instance may live on.
        _binding = null
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment.
     * incentiveType selects between the loan and lease rendering rules in onBindViewHolder.
     */
    class CalculatorPaymentDetailIncentiveAdapter(val incentives: List<InventoryV5Incentive>, val incentiveType: ResponseType): RecyclerView.Adapter<CalculatorPaymentDetailIncentiveAdapter.CalculatorPaymentDetailIncentiveAdapterViewHolder>() {
        /**
         * Shared by all rows and set to US dollar formatting. onCreateViewHolder sets its fraction
         * digits to zero, so amounts print as whole dollars.
         */
        private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

        /**
         * Looks up the three row views once per holder, so rebinding a recycled row does not
         * search the view tree again.
         */
        inner class CalculatorPaymentDetailIncentiveAdapterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val textViewCalculatorIncentiveName: TextView = itemView.findViewById(R.id.textViewCalculatorIncentiveName)
            val textViewCalculatorIncentiveAmount: TextView = itemView.findViewById(R.id.textViewCalculatorIncentiveAmount)
            val textViewCalculatorIncentiveExpiration: TextView = itemView.findViewById(R.id.textViewCalculatorIncentiveExpiration)
        }

        override fun onBindViewHolder(
            holder: CalculatorPaymentDetailIncentiveAdapterViewHolder,
            position: Int
        ) {
            val incentive = incentives[position]
            // The holder's views are cleared first, so rows with a null amount or expiry show
            // those parts empty.
            holder.textViewCalculatorIncentiveName.text = ""
            // Recycled holders keep the text from their previous row, so clearing first keeps old
            // values from showing through.
            holder.textViewCalculatorIncentiveAmount.text = ""
            holder.textViewCalculatorIncentiveExpiration.text = ""
            // With a null amount the whole row stays blank, including the name, since every
            // assignment sits inside this block.
            incentive.amount?.let {
                val incentiveDouble = it.toDouble()
                when(incentiveType) {
                    ResponseType.LOAN -> {
                        // The comparison ignores case, so "customer_cash" also becomes "Customer
                        // Cash". Any other name is shown as given, and a null name leaves the
                        // field empty.
                        if (incentive.name?.uppercase() == "CUSTOMER_CASH") {
                            holder.textViewCalculatorIncentiveName.text = "Customer Cash"
                        } else {
                            holder.textViewCalculatorIncentiveName.text = incentive.name
                        }
                        // The amount is truncated rather than rounded. For example, 1500.75
                        // becomes 1500 and shows as "-$1,500". The leading minus marks it as a
                        // reduction.
                        holder.textViewCalculatorIncentiveAmount.text = "-${numberFormatter.format(incentiveDouble.toInt())}"
                        incentive.expireDate?.let {
                            // expireDate is read as epoch milliseconds. SimpleDateFormat formats
                            // it in the device's default time zone, so the shown day can differ
                            // across zones.
                            val date = Date(it.toLong())
                            val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                            holder.textViewCalculatorIncentiveExpiration.text = "expires ${dateFormat.format(date)}"
                        }
                    }

                    // In lease mode only customer cash is rendered. Other incentives keep their
                    // cleared text but still take up a row, because getItemCount counts them.
                    ResponseType.LEASE -> {
                        if (incentive.name?.uppercase() == "CUSTOMER_CASH") {
                            holder.textViewCalculatorIncentiveName.text = "Customer Cash"
                            holder.textViewCalculatorIncentiveAmount.text = "-${numberFormatter.format(incentiveDouble.toInt())}"

                            incentive.expireDate?.let {
                                val date = Date(it.toLong())
                                val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                                holder.textViewCalculatorIncentiveExpiration.text = "expires ${dateFormat.format(date)}"
                            }
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CalculatorPaymentDetailIncentiveAdapterViewHolder {
            // The fraction digits are set here rather than where the formatter is created. A
            // holder is always created before its first bind, so the setting is in place before
            // any amount is formatted.
            numberFormatter.maximumFractionDigits = 0
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_calculator_incentive, parent, false)
            return CalculatorPaymentDetailIncentiveAdapterViewHolder(root)
        }

        override fun getItemCount(): Int {
            // Counts every incentive, including the ones that bind as blank rows.
            return incentives.size
        }

    }

    override fun onResume() {
        super.onResume()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // If there is no dialog or window, the safe calls skip the resize. Because this runs on
        // every resume, the full width is reapplied each time the dialog returns to the
        // foreground.
        val attr = dialog?.window?.attributes
        attr?.width = width
        // MATCH_PARENT width stretches the dialog across the screen, and WRAP_CONTENT height sizes
        // it to its content.
        attr?.height = height

        dialog?.window?.attributes = attr
    }

    /**
     * LOAN goes with the BUY tab and LEASE with every other tab.
     */
    enum class ResponseType {
        LOAN, LEASE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navArgs delegate reads the fragment's arguments when first accessed, so missing
        // arguments fail here.
        val args: CalculatorPaymentDetailFragmentArgs by navArgs()
        calcData = args.calcData

        viewModel = CalculatorPaymentDetailViewModel(calcData)

        // Any tab other than BUY falls through to LEASE.
        if (calcData.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
            responseType = ResponseType.LOAN
            viewModel.getIncentives()?.let {
                // The adapter is created only when getIncentives returns a list, and an empty list
                // still produces an adapter.
                incentiveAdapter = CalculatorPaymentDetailIncentiveAdapter(it, responseType)
            }
        } else {
            responseType = ResponseType.LEASE
            viewModel.getIncentives()?.let {
                incentiveAdapter = CalculatorPaymentDetailIncentiveAdapter(it, responseType)
            }
        }

        if(incentiveAdapter != null) {
            // Each binding view uses a safe call, so a view missing from the inflated layout is
            // skipped instead of failing.
            binding.recyclerViewCalcPaymentDetailIncentives?.visibility = View.VISIBLE
            binding.recyclerViewCalcPaymentDetailIncentives?.adapter = incentiveAdapter
            binding.recyclerViewCalcPaymentDetailIncentives?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            binding.recyclerViewCalcPaymentDetailIncentives?.visibility = View.GONE
        }


        // Listeners for expandable areas
        binding.layoutCalcPaymentDetailTaxes?.setOnClickListener {
                    // Only GONE counts as collapsed. A detail section starting as VISIBLE or
                    // INVISIBLE in the layout is hidden on the first tap, and the icon changes to
                    // match.
                    if(binding.layoutCalcPaymentDetailTaxDetails?.visibility == View.GONE) {
                        binding.layoutCalcPaymentDetailTaxDetails?.visibility = View.VISIBLE
                        binding.imageViewCalcPaymentDetailTaxExpand?.setImageResource(R.drawable.ic_minus_icon)
                    } else {
                        binding.layoutCalcPaymentDetailTaxDetails?.visibility = View.GONE
                        binding.imageViewCalcPaymentDetailTaxExpand?.setImageResource(R.drawable.ic_add_icon)
                    }
                }

        binding.layoutCalcPaymentDetailFees?.setOnClickListener {
                    // Uses the same toggle rule as the tax section, applied to the fee detail
                    // section and its icon.
                    if(binding.layoutCalcPaymentDetailFeeDetails?.visibility == View.GONE) {
                        binding.layoutCalcPaymentDetailFeeDetails?.visibility = View.VISIBLE
                        binding.imageViewCalcPaymentDetailFeeExpand?.setImageResource(R.drawable.ic_minus_icon)
                    } else {
                        binding.layoutCalcPaymentDetailFeeDetails?.visibility = View.GONE
                        binding.imageViewCalcPaymentDetailFeeExpand?.setImageResource(R.drawable.ic_add_icon)
                    }
                }



        // Close Button
        binding.imageViewCalcPaymentDetailClose?.setOnClickListener {
            // Closing the dialog ends this fragment's view lifecycle, which clears _binding in
            // onDestroyView.
            dismiss()
        }

        binding.layoutCalcPaymentDetailEstimatedSavings?.setOnClickListener {
            showInfo(getString(R.string.calc_estimated_savings))
        }
        binding.layoutCalcPaymentDetailPriceAfterRebates?.setOnClickListener {
            showInfo(getString(R.string.calc_estimated_price_after_rebates))
        }
        binding.layoutCalcPaymentDetailTotalGovMiscFees?.setOnClickListener {
            showInfo(getString(R.string.calc_total_gov_misc_fees))
        }

        // Info for Fees
        binding.layoutCalcPaymentDetailTitleFee?.setOnClickListener {
            showInfo(getString(R.string.calc_title_fee))
        }
        binding.layoutCalcPaymentDetailRegFee?.setOnClickListener {
            showInfo(getString(R.string.calc_registration_fee))
        }
        binding.layoutCalcPaymentDetailMiscFee?.setOnClickListener {
            showInfo(getString(R.string.calc_misc_fee))
        }
        binding.layoutCalcPaymentDetailAcqFee?.setOnClickListener {
            showInfo(getString(R.string.calc_acquisition_fee))
        }

        binding.layoutCalcPaymentDetailTradeIn?.setOnClickListener {
            showInfo(getString(R.string.calc_trade_in_info))
        }

        binding.layoutCalcPaymentDetailsMoneyFactor?.setOnClickListener {
            showInfo(getString(R.string.calc_money_factor_info_lease))
        }

        binding.layoutCalcPaymentDetailDownPayment?.setOnClickListener {
            // responseType is read when the row is tapped, so the loan or lease help text matches
            // the mode chosen during setup.
            when(responseType) {
                ResponseType.LOAN -> {
                    showInfo(getString(R.string.calc_down_payment_info_buy))
                }
                ResponseType.LEASE -> {
                    showInfo(getString(R.string.calc_down_payment_info_lease))
                }
            }
        }

        // This help text is always the buy version and does not depend on responseType.
        binding.layoutCalcPaymentDetailAPR?.setOnClickListener {
            showInfo(getString(R.string.calc_interest_rate_info_buy))
        }

        binding.layoutCalcPaymentDetailsCashDue?.setOnClickListener {
            showInfo(getString(R.string.calc_estimated_cash_due_at_signing))
        }

        binding.layoutCalcPaymentDetailsResidualValue?.setOnClickListener {
            showInfo(getString(R.string.calc_residual_value_info_lease))
        }

        binding.layoutCalcPaymentDetailsResidualValuePercentage?.setOnClickListener {
            showInfo(getString(R.string.calc_residual_percentage_info_lease))
        }

        // All Text to be populated
        binding.textViewCalcPaymentDetailMSRP?.text = viewModel.getMsrpText()
        // A null result hides the whole savings row, including its tappable layout.
        val estimatedSavingsText = viewModel.getEstimatedSavingsText()
        if (estimatedSavingsText != null) {
            binding.layoutCalcPaymentDetailEstimatedSavings?.visibility = View.VISIBLE
            binding.textViewCalcPaymentDetailEstimatedSavings?.text = estimatedSavingsText
        } else {
            binding.layoutCalcPaymentDetailEstimatedSavings?.visibility = View.GONE
        }

        // Uses the same null-to-GONE rule for the price before rebates.
        val priceBeforeRebatesText = viewModel.getPriceBeforeRebatesText()
        if (priceBeforeRebatesText != null) {
            binding.layoutCalcPaymentDetailEstimatedPriceBeforeRebates?.visibility = View.VISIBLE
            binding.textViewCalcPaymentDetailEstimatedPriceBeforeRebates?.text =
                priceBeforeRebatesText
        } else {
            binding.layoutCalcPaymentDetailEstimatedPriceBeforeRebates?.visibility = View.GONE
        }
        binding.textViewCalcPaymentDetailEstimatedPriceAfterRebates?.text = viewModel.getPriceAfterRebatesText()
        binding.textViewCalcPaymentDetailTaxesTotal?.text = viewModel.getTaxesTotalText()
        binding.textViewCalcPaymentDetailCityTax?.text = viewModel.getCityTax()
        binding.textViewCalcPaymentDetailCountyTax?.text = viewModel.getCountyTax()
        binding.textViewCalcPaymentDetailDistrictTax?.text = viewModel.getDistrictTax()
        binding.textViewCalcPaymentDetailStateTax?.text = viewModel.getStateTax()
        binding.textViewCalcPaymentDetailDocFee?.text = viewModel.getDocFee()
        binding.textViewCalcPaymentDetailTotalTaxesFees?.text = viewModel.getTotalTaxesAndFeesText()
        binding.textViewCalcPaymentDetailTerm?.text = viewModel.getTermText()
        binding.textViewCalcPaymentDetailTradeIn?.text = viewModel.getTradeIn()
        binding.textViewCalcPaymentDetailDownPayment?.text = viewModel.getDownPayment()
        binding.textViewCalcPaymentDetailAPR?.text = viewModel.getAprText()
        binding.textViewCalcPaymentDetailMonthlyPayment?.text = viewModel.getMonthlyPaymentText()
        binding.textViewCalcPaymentDetailMonthlyTaxesFees?.text = viewModel.getMonthlyTaxText()
        binding.textViewCalcPaymentDetailMonthlyTotal?.text = viewModel.getMonthlyPaymentWithTaxText()

        // The two branches set visibility on overlapping rows, so each mode has to set every row
        // whose visibility differs from the layout default.
        when(responseType) {
            ResponseType.LOAN -> {

                // These lease-only rows are hidden so that loan mode shows only purchase figures.
                binding.layoutCalcPaymentDetailAcqFee?.visibility = View.GONE
                binding.layoutCalcPaymentDetailTotalGovMiscFees?.visibility = View.GONE
                binding.layoutCalcPaymentDetailsCashDue?.visibility = View.GONE
                binding.layoutCalcPaymentDetailMileage?.visibility = View.GONE

                // Hide lease exclusive views and show buy exclusive views
                binding.layoutCalcPaymentDetailsMoneyFactor?.visibility = View.GONE
                binding.layoutCalcPaymentDetailsResidualValue?.visibility = View.GONE
                binding.layoutCalcPaymentDetailsResidualValuePercentage?.visibility = View.GONE
                binding.layoutCalcPaymentDetailFees?.visibility = View.VISIBLE


                // Fees
                binding.textViewCalcPaymentDetailFeesTotal?.text = viewModel.getGovernmentFeesTotalText()
                binding.textViewCalcPaymentDetailTitleFee?.text = viewModel.getTitleFee()
                binding.textViewCalcPaymentDetailRegFee?.text = viewModel.getRegistrationFee()
                binding.textViewCalcPaymentDetailMiscFee?.text = viewModel.getDmvFee()

            }
            ResponseType.LEASE -> {
                // hide buy exclusive views
                binding.layoutCalcPaymentDetailFees?.visibility = View.GONE


                binding.layoutCalcPaymentDetailTotalGovMiscFees?.visibility = View.VISIBLE
                binding.textViewCalcPaymentDetailTotalGovMiscFees?.text = viewModel.getGovernmentFeesTotalText()
                binding.layoutCalcPaymentDetailAcqFee?.visibility = View.VISIBLE
                binding.textViewCalcPaymentDetailAcqFee?.text = viewModel.getAcquisitionFee()
                binding.layoutCalcPaymentDetailsCashDue?.visibility = View.VISIBLE
                binding.textViewCalcPaymentDetailCashDue?.text = viewModel.getDueAtSigning()
                binding.layoutCalcPaymentDetailMileage?.visibility = View.VISIBLE
                binding.textViewCalcPaymentDetailMileage?.text = viewModel.getMileage()

                // Money factor, residual value and residual percentage are shown only when
                // non-null. A null leaves the row at whatever visibility the layout gives it,
                // because this branch never sets GONE.
                val moneyFactor = viewModel.getMoneyFactor()
                if (moneyFactor != null) {
                    binding.layoutCalcPaymentDetailsMoneyFactor?.visibility = View.VISIBLE
                    binding.textViewCalcPaymentDetailMoneyFactor?.text = moneyFactor
                }

                val residualValueText = viewModel.getResidualValueText()
                if (residualValueText != null) {
                    binding.layoutCalcPaymentDetailsResidualValue?.visibility = View.VISIBLE
                    binding.textViewCalcPaymentDetailResidualValue?.text = residualValueText
                }

                // Uses the same rule as the money factor: a non-null percentage shows the row, and
                // a null leaves it as the layout set it.
                val residualPercentage = viewModel.getResidualPercentage()
                if (residualPercentage != null) {
                    binding.layoutCalcPaymentDetailsResidualValuePercentage?.visibility = View.VISIBLE
                    binding.textViewCalcPaymentDetailResidualValuePercentage?.text = residualPercentage
                }
            }
        }
    }


}
