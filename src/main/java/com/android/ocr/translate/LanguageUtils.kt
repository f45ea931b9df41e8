/*
 * Builds the list of languages the app offers by merging two tables of comma-separated entries,
 * one giving ML Kit codes and one giving Bing codes, and looks languages up by display name. Each
 * entry is a name, a code and an optional recognition script label. initSupportLanguagesList must
 * run before getDataByName can find anything besides the auto-detect entry, and each call replaces
 * supportLanguagesData with a fresh list.
 */
package com.android.ocr.translate

import com.android.ocr.data.LanguageData

object LanguageUtils {

    /**
     * The name is the merge key with bingLanguages, so it must match the Bing spelling exactly for
     * both codes to land on one entry.
     */
    val mlKitLanguage = listOf(
        "Afrikaans,af,Latn",
        "Arabic,ar,Latn",
        "Belarusian,be",
        "Bulgarian,bg",
        "Bengali,bn",
        "Catalan,ca,Latn",
        "Czech,cs",
        "Welsh,cy",
        "Danish,da",
        "German,de",
        "Greek,el",
        "English,en",
        "Esperanto,eo",
        "Spanish,es",
        "Estonian,et",
        "Persian,fa",
        "Finnish,fi",
        "French,fr",
        "Irish,ga",
        "Galician,gl",
        "Gujarati,gu",
        "Hebrew,he",
        "Hindi,hi",
        "Croatian,hr,Latn",
        "Haitian,ht",
        "Hungarian,hu",
        "Indonesian,id",
        "Icelandic,is",
        "Italian,it",
        "Japanese,ja",
        "Georgian,ka",
        "Kannada,kn",
        "Korean,ko",
        "Lithuanian,lt",
        "Latvian,lv",
        "Macedonian,mk",
        "Marathi,mr",
        "Malay,ms",
        "Maltese,mt",
        "Dutch,nl",
        "Norwegian,no",
        "Polish,pl",
        "Portuguese,pt",
        "Romanian,ro",
        "Russian,ru",
        "Slovak,sk",
        "Slovenian,sl",
        "Albanian,sq,Latn",
        "Swedish,sv",
        "Swahili,sw",
        "Tamil,ta",
        "Telugu,te",
        "Thai,th",
        "Tagalog,tl",
        "Turkish,tr",
        "Ukrainian,uk",
        "Urdu,ur",
        "Vietnamese,vi",
        "Chinese,zh,Hans/Hant"
    )
    /**
     * Names spelled differently from the ML Kit list, such as Bangla and Bengali or Haitian Creole
     * and Haitian, become separate entries, each carrying only one code.
     */
    val bingLanguages = listOf(
        "Afrikaans,af",
        "Albanian,sq",
        "Amharic,am",
        "Arabic,ar",
        "Armenian,hy",
        "Assamese,as",
        "Azerbaijani,az",
        "Bangla,bn",
        "Bashkir,ba",
        "Bosnian,bs" ,
        "Bulgarian,bg",
        "Cantonese,yue",
        "Catalan,ca",
        "Chinese,zh-Hans",
        "Chinese (Literary),lzh",
        "Chinese Traditional,zh-Hant",
        "Croatian,hr",
        "Czech,cs",
        "Dari,prs",
        "Danish,da",
        "Divehi,dv",
        "Dutch,nl",
        "English,en",
        "Estonian,et",
        "Fijian,fj",
        "Filipino,fil",
        "Finnish,fi",
        "French,fr",
        "French (Canada),fr-ca",
        "Georgian,ka",
        "German,de",
        "Greek,el",
        "Gujarati,gu",
        "Haitian Creole,ht",
        "Hebrew,he",
        "Hindi,hi,Deva",
        "Hmong Daw,mww",
        "Hungarian,hu",
        "Icelandic,is",
        "Indonesian,id",
        "Inuktitut,iu",
        "Irish,ga",
        "Italian,it",
        "Japanese,ja,Jpan",
        "Kannada,kn",
        "Kazakh,kk",
        "Khmer,km",
        "Klingon,tlh-Latn",
        "Klingon (plqaD),tlh-Piqd",
        "Korean,ko,Kore",
        "Kurdish (Central),ku",
        "Kurdish (Northern),kmr",
        "Kyrgyz,ky",
        "Lao,lo",
        "Latvian,lv",
        "Lithuanian,lt",
        "Macedonian,mk",
        "Malagasy,mg",
        "Malay,ms",
        "Malayalam,ml",
        "Maltese,mt",
        "Maori,mi",
        "Marathi,mr,Deva",
        "Mongolian (Cyrillic),mn-Cyrl",
        "Mongolian (Traditional),mn-Mong",
        "Myanmar,my",
        "Nepali,ne,Deva",
        "Norwegian,nb",
        "Odia,or",
        "Pashto,ps",
        "Persian,fa",
        "Polish,pl",
        "Portuguese (Brazil),pt",
        "Portuguese (Portugal),pt-pt",
        "Punjabi,pa",
        "Queretaro Otomi,otq",
        "Romanian,ro",
        "Russian,ru",
        "Samoan,sm",
        "Serbian (Cyrillic),sr-Cyrl",
        "Serbian (Latin),sr-Latn",
        "Slovak,sk",
        "Slovenian,sl",
        "Spanish,es",
        "Swahili,sw",
        "Swedish,sv",
        "Tahitian,ty",
        "Tamil,ta",
        "Tatar,tt",
        "Telugu,te",
        "Thai,th",
        "Tibetan,bo",
        "Tigrinya,ti",
        "Tongan,to",
        "Turkish,tr",
        "Turkmen,tk",
        "Ukrainian,uk",
        "Urdu,ur",
        "Uyghur,ug",
        "Uzbek (Latin),uz",
        "Vietnamese,vi",
        "Welsh,cy",
        "Yucatec Maya,yua"
    )

    /**
     * Kept out of supportLanguagesData; getDataByName returns it by name before searching the
     * list.
     */
    val autoDetectData = LanguageData("Auto Detect", "auto")
    /**
     * These are separate instances from the ones initSupportLanguagesList builds, so
     * getDataByName("English") returns a different object than this.
     */
    val englishData = LanguageData("English", "en", "en")
    val afrikaansData = LanguageData("Afrikaans", "af", "af", "Latn")

    var supportLanguagesData: MutableList<LanguageData> = mutableListOf()

    /**
     * Joins both lists by name: ML Kit entries give mlCode, Bing entries bingCode, and either's third field the
     * recognition script. The result is sorted by name.
     */
    fun initSupportLanguagesList() {
        // The map is keyed by name, so a name repeated within one list ends up with the last
        // entry's values.
        val languages = linkedMapOf<String, LanguageData>()
        for (entry in mlKitLanguage) {
            val fields = entry.split(",")
            // getOrElse gives an empty label for two-field entries such as "Czech,cs".
            languages[fields[0]] = LanguageData(fields[0], mlCode = fields[1], recognitionLabel = fields.getOrElse(2) { "" })
        }
        for (entry in bingLanguages) {
            val fields = entry.split(",")
            val data = languages.getOrPut(fields[0]) { LanguageData(fields[0]) }
            data.bingCode = fields[1]
            // The ML Kit label wins and Bing's third field only fills a gap, so Hindi gets Deva
            // from Bing while Arabic keeps Latn; Norwegian merges into one entry with mlCode no
            // and bingCode nb.
            if (data.recognitionLabel.isEmpty()) data.recognitionLabel = fields.getOrElse(2) { "" }
        }
        // Sorting uses case-sensitive name order, so Chinese (Literary) comes before Chinese
        // Traditional; the map's insertion order is discarded.
        supportLanguagesData = languages.values.sortedWith(LanguageNameComparator()).toMutableList()
    }


    /**
     * A linear scan returns the first name match. A null or unknown name gives null, and so does
     * any name except Auto Detect before initSupportLanguagesList has run.
     */
    fun getDataByName(name: String?): LanguageData? {
        if (name == autoDetectData.name) {
            return autoDetectData
        } else {
            for (any in supportLanguagesData) {
                if (any.name == name) {
                    return any
                }
            }
            return null
        }
    }
}
