/*
 * Asks for configurator data for one style, together with the current option choices. After the
 * reply is parsed, an interceptor groups its features into a map by colour type and a map by
 * option category. createRequest picks the "withOptions" or "default" path segment, adds the zip,
 * style, option and selection parameters, and builds with a PricingInfoSaver attached.
 * PricingInfoSaver walks the feature map once, puts colour features into lists keyed by a
 * capitalised colour type and option features into lists keyed by category, and stores both sorted
 * maps back on the response. Equality covers the cookie, the style, the option list and the two
 * selection strings.
 */
package com.quanemex.api.request;

import android.content.ContentProviderOperation;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quanemex.api.QuanemexApiRequest;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.ConfiguratorResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ConfiguratorRequest extends BaseRequest<ConfiguratorResponse> implements ZipAware {
    private String styleId;

    /**
     * Both constructors overwrite this starting value. The four-argument constructor stores the
     * given list reference, and it must not be null because createRequest calls isEmpty on it.
     */
    private List<String> options = Collections.emptyList();

    private String deselectedOption;

    private String selectedOption;

    /**
     * Passes an empty list and null selections, which makes createRequest choose the "default"
     * segment.
     */
    public ConfiguratorRequest(String styleId) {
        this(styleId, Collections.<String>emptyList(), null, null);
    }

    public ConfiguratorRequest(String styleId, List<String> options, String selectedOption, String deselectedOption) {
        super(QuanemexEndpoint.CONFIGURATOR);
        this.styleId = styleId;
        this.options = options;
        this.selectedOption = selectedOption;
        this.deselectedOption = deselectedOption;
    }

    /**
     * "withOptions" is chosen when the options list is non-empty or either selection is non-null.
     * For example, with an empty list and selected "x", the segment is "withOptions".
     */
    @Override public Request createRequest(RequestBuilder<ConfiguratorResponse> builder) {
        return builder
                .addBaseExtension(!(options.isEmpty() && selectedOption == null && deselectedOption == null)
                                  ? "withOptions"
                                  : "default")
                .addParamZip("zip")
                .addParam("styleid", styleId)
                .addParamListIfValueNotEmpty("optionid", options)
                .addParamIfNotEmpty("selected", selectedOption)
                .addParamIfNotEmpty("deselected", deselectedOption)
                .addParamIfNotEmpty("fmt", "json")
                .build(ConfiguratorResponse.class, true, new PricingInfoSaver());
    }

    /**
     * appendSuper brings in the exact-class and cookie check from BaseRequest, so a subclass with
     * the same fields is still not equal. options is compared with List.equals, so the order of
     * the list counts.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfiguratorRequest)) return false;
        ConfiguratorRequest that = (ConfiguratorRequest) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(styleId, that.styleId)
                .append(options, that.options)
                .append(selectedOption, that.selectedOption)
                .append(deselectedOption, that.deselectedOption)
                .isEquals();
    }

    /**
     * Hashes the same fields that equals compares, after the base cookie hash, which keeps equal
     * requests at equal hashes.
     */
    @Override public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(styleId)
                .append(options)
                .append(selectedOption)
                .append(deselectedOption)
                .toHashCode();
    }

    /**
     * Runs on the parsed Response. It changes response.result in place and returns the same
     * Response object.
     */
    private static class PricingInfoSaver implements QuanemexApiRequest.OnAfterParseInterceptor<ConfiguratorResponse> {

        private ArrayList<ContentProviderOperation> processFeatureCategories(ConfiguratorResponse result) {
            // TreeMap keeps keys in natural String order, so colour groups and category names come
            // out sorted no matter how featuresMap iterates.
            final Map<String, ArrayList<ConfiguratorResponse.Feature>> simplifiedFeaturesMap = new TreeMap<>();
            final Map<String, ArrayList<ConfiguratorResponse.Feature>> colorsMap = new TreeMap<>();
            final Map<String, ConfiguratorResponse.Feature> featuresMap = result.getFeaturesMap();
            final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

            // When there is no feature map, both maps are still stored on the result, but empty.
            if (featuresMap != null) {
                for (String key : featuresMap.keySet()) {
                    final ConfiguratorResponse.Feature feature = featuresMap.get(key);
                    final Map<String, ConfiguratorResponse.AttributeGroup> attributeGroups = feature.getAttributeGroups();

                    // Populate colors section
                    if ("color".equalsIgnoreCase(feature.getEquipmentType())) {
                        // Every colour feature must carry a COLOR_TYPE group with a COLOR_TYPE
                        // attribute whose value is non-empty. This chain and the later charAt(0)
                        // dereference them without any checks.
                        final ConfiguratorResponse.AttributeGroup colorTypeAttributeGroup = attributeGroups.get("COLOR_TYPE");
                        final ConfiguratorResponse.OptionInfo colorTypeOption = colorTypeAttributeGroup.getAttributes().get("COLOR_TYPE");
                        String color = colorTypeOption.getValue();
                        color = color.toLowerCase(Locale.US);
                        // Lowercasing with Locale.US avoids locale-specific case rules. Values
                        // such as "METALLIC" and "metallic" both become "Metallic" and so share
                        // one key.
                        color = Character.toUpperCase(color.charAt(0)) + color.substring(1); // Capitalize first letter in String
                        // This get-or-create step gathers every feature with the same colour type
                        // into one list, in the iteration order of featuresMap.
                        ArrayList<ConfiguratorResponse.Feature> colorFeature = colorsMap.get(color);
                        if (colorFeature == null) {
                            colorFeature = new ArrayList<>();
                        }
                        colorFeature.add(feature);
                        colorsMap.put(color, colorFeature);
                    }
                    // Populate features section
                    else if ("option".equalsIgnoreCase(feature.getEquipmentType())) {
                        // An option feature that lacks OPTION_INFO or OPTION_CATEGORY is skipped
                        // without error. Features whose equipment type is neither "color" nor
                        // "option" are ignored.
                        final ConfiguratorResponse.AttributeGroup optionInfoAttributeGroup = attributeGroups.get("OPTION_INFO");

                        if (optionInfoAttributeGroup != null) {
                            final ConfiguratorResponse.OptionInfo optionCategory = optionInfoAttributeGroup.getAttributes().get("OPTION_CATEGORY");
                            if (optionCategory != null) {
                                final String optionCategoryName = optionCategory.getValue();

                                ArrayList<ConfiguratorResponse.Feature> optionCategoryFeature = simplifiedFeaturesMap.get(optionCategoryName);
                                if (optionCategoryFeature == null) {
                                    optionCategoryFeature = new ArrayList<>();
                                }
                                optionCategoryFeature.add(feature);
                                simplifiedFeaturesMap.put(optionCategoryName, optionCategoryFeature);
                            }
                        }
                    }
                }
            }

            // Both maps are stored even when empty, replacing whatever the response held before.
            result.setSimplifiedColorsMap(colorsMap);
            result.setSimplifiedFeaturesMap(simplifiedFeaturesMap);

            return operations;
        }

        @Override
        public Response<ConfiguratorResponse> intercept(Response<ConfiguratorResponse> response) {
            processFeatureCategories(response.result);
            return response;
        }
    }
}
