/*
 * Loads the vehicle catalogue from one base URL in three steps: all makes, then the submodels of a
 * Make as Model objects, then the years of a Model. Each step takes an object of the kind the
 * previous one yields. Each method builds a JSON request, tags it and queues it. Its callback
 * parses the JSON with Gson, turns string-keyed boolean publication flags into enum sets and
 * passes the finished list to the listener. The model and year loaders also drop entries with
 * missing fields. Failures go straight to the error listener, and the three tags set on these
 * requests are the ones listed in networkTags.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.Make
import com.quanemex.api.model.MakePublicationState
import com.quanemex.api.model.MakeResponse
import com.quanemex.api.model.Model
import com.quanemex.api.model.ModelPublicationState
import com.quanemex.api.model.ModelResponse
import com.quanemex.api.model.ModelYear
import com.quanemex.api.model.ModelYearResponse
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.quanemex.util.NiceName
import com.google.gson.Gson
import java.util.Locale

class VehicleService(
    override val context: Context,
    private val appPreferences: AppPreferences,
    private val requestQueue: RequestQueue,
    private val gson: Gson
) : CancelingService() {

    enum class NETWORK_TAG(val tag: String) {
        MAKES("Makes"),
        MODELS("Models"),
        MODELYEARS("ModelYears")
    }

    /**
     * Holds all three NETWORK_TAG strings, the same ones assigned to the requests below.
     */
    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.MAKES.tag, NETWORK_TAG.MODELS.tag, NETWORK_TAG.MODELYEARS.tag)
    private val baseUrl: String = QuanemexEndpoint.VEHICLE_MAKES_V4.getFullUrl(appPreferences)

    /**
     * Gets preferences, queue and Gson through Dagger.get, so callers pass only a Context.
     */
    constructor(context: Context) : this(
        context,
        Dagger.get(AppPreferences::class.java),
        Dagger.get(RequestQueue::class.java),
        Dagger.get(Gson::class.java)
    )

    // Loads all makes with their publication states, sorted by name ignoring case.
    fun getMakes(
        listener: Response.Listener<List<Make>>,
        errorListener: Response.ErrorListener
    ) {
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            baseUrl,
            { response ->
                val makeResponse = gson.fromJson(response.toString(), MakeResponse::class.java)
                val makes = mutableListOf<Make>()

                // Every result becomes a Make; one with no true flags gets an empty state set
                // rather than being dropped.
                makeResponse.results.forEach({ makeResult ->
                    val make = makeResult.value

                    val publicationStates = mutableSetOf<MakePublicationState>()
                    // Only flags set to true count. Keys other than the three checked, including
                    // NEW_USED, are ignored for makes.
                    make.publicationStates.forEach({ state ->
                        if (state.key == "NEW" && state.value) {
                            publicationStates.add(MakePublicationState.NEW)
                        }
                        if (state.key == "USED" && state.value) {
                            publicationStates.add(MakePublicationState.USED)
                        }
                        if (state.key == "PRE_PROD" && state.value) {
                            publicationStates.add(MakePublicationState.PREPRODUCTION)
                        }
                    })

                    makes.add(Make(make.id, make.name, publicationStates))
                })
                // Compares ROOT-locale lowercased names, so Audi sorts before BMW; plain String
                // comparison would put BMW first because uppercase letters precede lowercase ones.
                // Names that differ only in case compare as 0, and since sortWith is stable they
                // keep their response order.
                makes.sortWith(Comparator { lhs, rhs ->
                    if (lhs.name.lowercase(Locale.ROOT) > rhs.name.lowercase(Locale.ROOT)) {
                        1
                    } else if (lhs.name.lowercase(Locale.ROOT) == rhs.name.lowercase(Locale.ROOT)) {
                        0
                    } else {
                        -1
                    }
                })
                listener.onResponse(makes)
            },
            errorListener
        )

        jsonObjectRequest.tag = NETWORK_TAG.MAKES.tag
        requestQueue.add(jsonObjectRequest)
    }

    // Loads the years of the given model, keeping only the entries of its submodel.
    fun getModelYears(
        listener: Response.Listener<List<ModelYear>>,
        errorListener: Response.ErrorListener,
        model: Model
    ) {
        // Make and model names pass through NiceName.getNiceName before entering the path. The
        // results are keyed by submodel id, so entries for other submodels are skipped below.
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            "${baseUrl}/${NiceName.getNiceName(model.make.name)}/models/${NiceName.getNiceName(model.modelName)}/years",
            { response ->
                val modelYearResponse = gson.fromJson(response.toString(), ModelYearResponse::class.java)
                val modelYears = mutableListOf<ModelYear>()

                modelYearResponse.results.forEach({ result ->
                    val submodelId = result.key
                    val years = result.value.years

                    // Only the entry whose key equals the model's submodelIdentifier is read; with
                    // no match the listener receives an empty list.
                    if (submodelId == model.submodelIdentifier) {
                        years?.forEach { entry ->
                            val year = entry.key.toIntOrNull()
                            val modelYear = entry.value

                            // An entry is kept only if the year, both ids and the flag map are
                            // present; a kept entry can still end up with an empty flag set.
                            if (year != null && modelYear.id != null && modelYear.modelYearId != null && modelYear.publicationStates != null) {
                                val publicationStates = mutableSetOf<ModelPublicationState>()
                                modelYear.publicationStates.forEach({ state ->
                                    if (state.key == "NEW" && state.value) {
                                        publicationStates.add(ModelPublicationState.NEW)
                                    }
                                    if (state.key == "USED" && state.value) {
                                        publicationStates.add(ModelPublicationState.USED)
                                    }
                                    // NEW_USED counts as both NEW and USED, and the Set keeps each
                                    // state once even when NEW is also flagged separately.
                                    if (state.key == "NEW_USED" && state.value) {
                                        publicationStates.add(ModelPublicationState.NEW)
                                        publicationStates.add(ModelPublicationState.USED)
                                    }
                                    if (state.key == "PRE_PROD" && state.value) {
                                        publicationStates.add(ModelPublicationState.PRE_PROD)
                                    }
                                })

                                modelYears.add(
                                    ModelYear(
                                    model,
                                    year,
                                    modelYear.id,
                                    modelYear.modelYearId,
                                    publicationStates
                                ))
                            }
                        }
                    }
                })
                listener.onResponse(modelYears)
            },
            errorListener
        )
        jsonObjectRequest.tag = NETWORK_TAG.MODELYEARS.tag
        requestQueue.add(jsonObjectRequest)
    }

    // Loads the submodels of the given make; each submodel becomes a Model whose
    // short name is the submodel name without the leading model name.
    fun getModels(
        listener: Response.Listener<List<Model>>,
        errorListener: Response.ErrorListener,
        make: Make
    ) {
        // Outer results are keyed by what becomes submodelIdentifier, and each holds a map of
        // submodels keyed by identifier; both keys go into every Model built from it.
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            "${baseUrl}/${NiceName.getNiceName(make.name)}/submodels",
            { response ->
                val modelResponse = gson.fromJson(response.toString(), ModelResponse::class.java)
                val models = mutableListOf<Model>()

                modelResponse.results.forEach({ result ->
                    val submodelIdentifier = result.key
                    val name = result.value.name
                    val modelIdentifier = result.value.modelLinkCode
                    val submodels = result.value.submodels
                    // A whole result is skipped when its name, link code, submodel map or its own
                    // flag map is missing. Its own flags are only null-checked, never read or
                    // merged into the submodels.
                    if (name != null && modelIdentifier != null && submodels != null && result.value.publicationStates != null) {
                        submodels.forEach { entry ->
                            val identifier = entry.key
                            val submodel = entry.value
                            // A missing name or flag map here skips just this submodel.
                            if (submodel.name != null && submodel.publicationStates != null) {

                                val publicationStates = mutableSetOf<ModelPublicationState>()

                                submodel.publicationStates.forEach({ state ->
                                    if (state.key == "NEW" && state.value) {
                                        publicationStates.add(ModelPublicationState.NEW)
                                    }
                                    if (state.key == "USED" && state.value) {
                                        publicationStates.add(ModelPublicationState.USED)
                                    }
                                    if (state.key == "NEW_USED" && state.value) {
                                        publicationStates.add(ModelPublicationState.NEW)
                                        publicationStates.add(ModelPublicationState.USED)
                                    }
                                    if (state.key == "PRE_PROD" && state.value) {
                                        publicationStates.add(ModelPublicationState.PRE_PROD)
                                    }
                                })

                                // substringAfter cuts at the first occurrence of name anywhere in
                                // the string and returns the whole string when name is absent.
                                // With name Civic, Civic Sedan gives Sedan after the trim, Civic
                                // alone gives an empty string and falls back to Civic, and Type R
                                // stays Type R.
                                var submodelName = submodel.name.substringAfter(name)
                                if (submodelName.isEmpty()) {
                                    submodelName = name
                                }
                                // Trimming runs after the fallback, so surrounding spaces are
                                // removed in every case.
                                submodelName = submodelName.trim()

                                models.add(
                                    Model(
                                        make, submodel.name, name, identifier, submodelName,
                                        modelIdentifier, publicationStates, submodelIdentifier
                                    )
                                )
                            }
                        }
                    }
                })
                // Models stay in response order; unlike makes, they are not sorted.
                listener.onResponse(models)
            },
            errorListener
        )
        jsonObjectRequest.tag = NETWORK_TAG.MODELS.tag
        requestQueue.add(jsonObjectRequest)
    }
}
