/*
 * Gson data model for a pre-production editorial payload: the outer response wraps one editorial
 * object whose typed sections are keyed by JSON names that are not valid Kotlin identifiers. Each
 * property is mutable with a null or empty-array default, which stays in place when its key is
 * absent.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

class PreProdEditorialReviewResponse {

    /**
     * The key contains a dot, which only the annotation can express; without it the whole
     * editorial stays null, so every section access needs a null check first.
     */
    @SerializedName("editorial_2.0")
    var preProdEditorialReview20: PreProdEditorial20Review? = null

    class PreProdEditorial20Review {

        @SerializedName("preprod-bullets")
        var bullets: PreProdEditorialBullets? = null

        /**
         * Eight sections share this title-plus-HTML type, and the HTML is kept as a raw string,
         * not parsed.
         */
        @SerializedName("quanemex-says")
        var quanemexSays: PreProdEditorialHtmlContent? = null

        @SerializedName("first-content")
        var firstContent: PreProdEditorialFirstContent? = null

        @SerializedName("first-look-article-content")
        var firstLook: PreProdEditorialHtmlContent? = null

        @SerializedName("miscellaneous-1")
        var misc1: PreProdEditorialHtmlContent? = null

        @SerializedName("miscellaneous-2")
        var misc2: PreProdEditorialHtmlContent? = null

        @SerializedName("miscellaneous-3")
        var misc3: PreProdEditorialHtmlContent? = null

        @SerializedName("miscellaneous-4")
        var misc4: PreProdEditorialHtmlContent? = null

        @SerializedName("review")
        var review: PreProdEditorialReview? = null

        @SerializedName("what-does-it-compete-with")
        var whatDoesItCompeteWith: PreProdEditorialHtmlContent? = null

        @SerializedName("what-is-it")
        var whatIsIt: PreProdEditorialHtmlContent? = null

        @SerializedName("why-does-it-matter")
        var whyDoesItMatter: PreProdEditorialHtmlContent? = null

        /**
         * Bullets arrive as four fixed numbered keys, not a list, so a fifth key in the JSON is
         * ignored and missing ones stay null.
         */
        class PreProdEditorialBullets {
            @SerializedName("bullet-1")
            var bullet1: String? = null

            @SerializedName("bullet-2")
            var bullet2: String? = null

            @SerializedName("bullet-3")
            var bullet3: String? = null

            @SerializedName("bullet-4")
            var bullet4: String? = null

            @SerializedName("bulletTitle")
            var bulletTitle: String? = null
        }

        class PreProdEditorialFirstContent {
            /**
             * Price and release date stay strings, each paired with its own display title; nothing
             * is parsed as a number or date.
             */
            @SerializedName("price")
            var price: String? = null

            @SerializedName("priceTitle")
            var priceTitle: String? = null

            @SerializedName("releaseDate")
            var releaseDate: String? = null

            @SerializedName("releaseDateTitle")
            var releaseDateTitle: String? = null
        }

        class PreProdEditorialHtmlContent {
            @SerializedName("htmlContent")
            var htmlContent: String? = null

            @SerializedName("title")
            var title: String? = null
        }

        class PreProdEditorialReview {
            @SerializedName("summary")
            var summary: String? = null

            @SerializedName("trimFeatures")
            var trimFeatures: String? = null

            @SerializedName("weRecommend")
            var weRecommend: String? = null

            /**
             * Unlike the string fields, these start as empty arrays, so an absent key yields zero
             * items instead of null.
             */
            @SerializedName("pros")
            var pros: Array<String> = arrayOf()

            @SerializedName("cons")
            var cons: Array<String> = arrayOf()
        }

    }

}
