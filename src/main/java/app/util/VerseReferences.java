/*
 * Holds a fixed list of Bible verse keys as one static string array, each key giving book, chapter
 * and verse joined by underscores, as "John_3_16" stands for John 3:16. The class has no methods,
 * so the array is its whole content and is read straight through the class name.
 */
package app.util;

/**
 * Its only member is static, so nothing here needs an instance.
 */
public class VerseReferences {
    /**
     * Each key has the form Book_chapter_verse, and the book part may hold a leading digit and a
     * space ("2 Peter_3_9", "1 Corinthians_15_58"). Splitting "2 Peter_3_9" on "_" gives "2
     * Peter", "3" and "9", while splitting on spaces would cut the book name apart. The keys spell
     * the book "Psalms" even where the trailing comment says "Psalm". Some keys repeat: "2
     * Peter_3_9" appears three times and "Romans_8_28" twice, and each copy has its own index. The
     * field is public and not final, so any code can replace the array or change its elements.
     */
    public static String[] verses = {
            "Zechariah_4_6",             // Zechariah 4:6
            "2 Peter_3_9",               // 2 Peter 3:9
            "Philippians_4_13",          // Philippians 4:13
            "Proverbs_18_10",            // Proverbs 18:10
            "Jeremiah_33_3",             // Jeremiah 33:3
            "Philippians_4_6",           // Philippians 4:6
            "Psalms_46_7",               // Psalm 46:7
            "Romans_1_16",               // Romans 1:16
            "Galatians_6_17",            // Galatians 6:17
            "Nehemiah_8_10",             // Nehemiah 8:10

            "Galatians_5_16",            // Galatians 5:16
            "Galatians_5_17",            // Galatians 5:17
            "Galatians_5_22",            // Galatians 5:22
            "Galatians_5_23",            // Galatians 5:23
            "Galatians_6_1",             // Galatians 6:1
            "Galatians_6_2",             // Galatians 6:2
            "Galatians_6_7",             // Galatians 6:7
            "Galatians_6_8",             // Galatians 6:8
            "Galatians_6_9",             // Galatians 6:9
            "Galatians_6_10",            // Galatians 6:10
            "Galatians_6_14",            // Galatians 6:14
            "Daniel_3_16",               // Daniel 3:16
            "Daniel_3_17",               // Daniel 3:17
            "Daniel_3_18",               // Daniel 3:18
            "Daniel_12_2",               // Daniel 12:2
            "Daniel_12_3",               // Daniel 12:3
            "Ezekiel_18_4",              // Ezekiel 18:4
            "Ezekiel_18_14",             // Ezekiel 18:14
            "Ezekiel_18_18",             // Ezekiel 18:18
            "Ezekiel_18_19",             // Ezekiel 18:19
            "Ezekiel_18_20",             // Ezekiel 18:20
            "Ezekiel_22_30",             // Ezekiel 22:30
            "Ezekiel_33_11",             // Ezekiel 33:11
            "Jeremiah_10_2",             // Jeremiah 10:2
            "Jeremiah_13_23",            // Jeremiah 13:23
            "Jeremiah_15_16",            // Jeremiah 15:16
            "Jeremiah_17_7",             // Jeremiah 17:7
            "Jeremiah_17_8",             // Jeremiah 17:8
            "Jeremiah_17_9",             // Jeremiah 17:9
            "Jeremiah_18_7",             // Jeremiah 18:7
            "Jeremiah_18_8",             // Jeremiah 18:8
            "Jeremiah_18_9",             // Jeremiah 18:9
            "Jeremiah_18_10",            // Jeremiah 18:10
            "Jeremiah_20_9",             // Jeremiah 20:9
            "Jeremiah_23_29",            // Jeremiah 23:29
            "Jeremiah_29_13",            // Jeremiah 29:13
            "Jeremiah_31_3",             // Jeremiah 31:3
            "Jeremiah_32_27",            // Jeremiah 32:27
            "Ecclesiastes_5_2",          // Ecclesiastes 5:2
            "Ecclesiastes_5_4",          // Ecclesiastes 5:4
            "Ecclesiastes_5_5",          // Ecclesiastes 5:5
            "Ecclesiastes_5_10",         // Ecclesiastes 5:10
            "Ecclesiastes_7_9",          // Ecclesiastes 7:9
            "Ecclesiastes_12_1",         // Ecclesiastes 12:1
            "2 Peter_1_4",               // 2 Peter 1:4
            "2 Peter_1_5",               // 2 Peter 1:5
            "2 Peter_1_6",               // 2 Peter 1:6
            "2 Peter_1_7",               // 2 Peter 1:7
            "2 Peter_1_8",               // 2 Peter 1:8
            "2 Peter_1_19",              // 2 Peter 1:19
            "2 Peter_1_20",              // 2 Peter 1:20
            "2 Peter_1_21",              // 2 Peter 1:21
            "2 Peter_2_9",               // 2 Peter 2:9
            "2 Peter_2_10",              // 2 Peter 2:10
            "2 Peter_3_3",               // 2 Peter 3:3
            "2 Peter_3_4",               // 2 Peter 3:4
            "2 Peter_3_5",               // 2 Peter 3:5
            "2 Peter_3_6",               // 2 Peter 3:6
            "2 Peter_3_10",              // 2 Peter 3:10
            "2 Peter_3_11",              // 2 Peter 3:11
            "2 Peter_3_12",              // 2 Peter 3:12
            "2 Peter_3_13",              // 2 Peter 3:13
            "2 Peter_3_17",              // 2 Peter 3:17
            "2 Peter_3_18",              // 2 Peter 3:18
            "James_4_6",                 // James 4:6
            "James_4_8",                 // James 4:8
            "James_4_10",                // James 4:10
            "James_4_14",                // James 4:14
            "James_4_17",                // James 4:17
            "James_5_7",                 // James 5:7
            "James_5_8",                 // James 5:8
            "James_5_12",                // James 5:12
            "James_5_13",                // James 5:13
            "James_5_14",                // James 5:14
            "James_5_15",                // James 5:15
            "James_5_16",                // James 5:16
            "Philemon_1_4",              // Philemon 1:4
            "Philemon_1_5",              // Philemon 1:5

            "Malachi_3_10",              // Malachi 3:10
            "Psalms_23_4",               // Psalms 23:4
            "2 Peter_3_9",               // 2 Peter 3:9
            "John_3_16",                 // John 3:16
            "Joshua_24_15",              // Joshua 24:15
            "Isaiah_40_28",              // Isaiah 40:28
            "Romans_3_23",               // Romans 3:23
            "Romans_6_23",               // Romans 6:23
            "Revelation_3_20",           // Revelation 3:20
            "John_14_6",                 // John 14:6
            "2 Corinthians_5_17",        // 2 Corinthians 5:17
            "Romans_8_28",               // Romans 8:28
            "Psalms_27_1",               // Psalm 27:1
            "Jeremiah_29_11",            // Jeremiah 29:11
            "Hebrews_13_8",              // Hebrews 13:8
            "2 Corinthians_12_9",        // 2 Corinthians 12:9
            "2 Corinthians_4_18",        // 2 Corinthians 4:18
            "Galatians_2_20",            // Galatians 2:20
            "James_1_22",                // James 1:22
            "Colossians_3_23",           // Colossians 3:23
            "1 Corinthians_15_58",       // 1 Corinthians 15:58
            "James_4_7",                 // James 4:7
            "Luke_16_13",                // Luke 16:13
            "Acts_1_8",                  // Acts 1:8
            "1 Thessalonians_5_18",      // 1 Thessalonians 5:18
            "Psalms_19_14",              // Psalm 19:14
            "Philippians_4_7",           // Philippians 4:7
            "2 Timothy_3_16",            // 2 Timothy 3:16
            "Psalms_119_105",            // Psalm 119:105
            "Psalms_119_11",             // Psalm 119:11
            "Hebrews_4_16",              // Hebrews 4:16
            "1 John_1_9",                // 1 John 1:9
            "James_5_16",                // James 5:16
            "1 Corinthians_10_13",       // 1 Corinthians 10:13
            "Micah_6_8",                 // Micah 6:8
            "Matthew_25_40",             // Matthew 25:40
            "Matthew_28_19",             // Matthew 28:19
            "Matthew_28_20",             // Matthew 28:20
            "Matthew_5_16",              // Matthew 5:16
            "Ephesians_6_12",            // Ephesians 6:12

            "Joshua_1_9",                // Joshua 1:9
            "Psalms_16_8",               // Psalm 16:8
            "Psalms_31_24",              // Psalm 31:24
            "Psalms_55_22",              // Psalm 55:22
            "Psalms_62_6",               // Psalm 62:6
            "Psalms_119_50",             // Psalm 119:50
            "Psalms_120_1",              // Psalm 120:1
            "Isaiah_26_3",               // Isaiah 26:3
            "Isaiah_40_31",              // Isaiah 40:31
            "Isaiah_41_10",              // Isaiah 41:10
            "Isaiah_43_2",               // Isaiah 43:2
            "Matthew_11_28",             // Matthew 11:28
            "Mark_10_27",                // Mark 10:27
            "John_16_33",                // John 16:33
            "1 Thessalonians_5_11",      // 1 Thessalonians 5:11
            "Philippians_4_19",          // Philippians 4:19
            "1 Peter_5_7",               // 1 Peter 5:7
            "Deuteronomy_31_6",          // Deuteronomy 31:6
            "Joshua_1_7",                // Joshua 1:7
            "Nahum_1_7",                 // Nahum 1:7
            "Psalms_27_4",               // Psalm 27:4
            "Psalms_34_8",               // Psalm 34:8
            "Proverbs_17_17",            // Proverbs 17:17
            "Isaiah_26_3",               // Isaiah 26:3
            "John_15_13",                // John 15:13
            "Romans_8_28",               // Romans 8:28
            "Romans_8_31",               // Romans 8:31
            "Romans_15_13",              // Romans 15:13
            "1 Corinthians_13_12",       // 1 Corinthians 13:12
            "1 Corinthians_15_58",       // 1 Corinthians 15:58
            "1 Corinthians_16_13",       // 1 Corinthians 16:13
            "1 Peter_2_11",              // 1 Peter 2:11
            "James_1_2",                 // James 1:2
            "1 John_3_1",                // 1 John 3:1
            "1 John_3_22",               // 1 John 3:22
            "Exodus_15_2",               // Exodus 15:2
            "1 Chronicles_29_12",        // 1 Chronicles 29:12
            "Zephaniah_3_17",            // Zephaniah 3:17
            "Psalms_8_2",                // Psalm 8:2
            "Psalms_18_1",               // Psalm 18:1
            "Psalms_27_1",               // Psalm 27:1
            "Psalms_37_39",              // Psalm 37:39
            "Psalms_71_16",              // Psalm 71:16
            "Psalms_119_28",             // Psalm 119:28
            "Psalms_138_3",              // Psalm 138:3
            "Isaiah_12_2",               // Isaiah 12:2
            "Habakkuk_3_19",             // Habakkuk 3:19
            "Matthew_6_34",              // Matthew 6:34
            "Matthew_19_26",             // Matthew 19:26
            "Mark_12_30",                // Mark 12:30
            "Acts_1_8",                  // Acts 1:8
            "2 Corinthians_4_16",        // 2 Corinthians 4:16
            "2 Corinthians_12_9",        // 2 Corinthians 12:9
            "Ephesians_3_16",            // Ephesians 3:16
            "Ephesians_6_10",            // Ephesians 6:10
            "Philippians_4_13",          // Philippians 4:13
            "2 Timothy_1_7",             // 2 Timothy 1:7
            "Revelation_3_20",           // Revelation 3:20
            "Ephesians_1_7",             // Ephesians 1:7
            "Ephesians_2_8",             // Ephesians 2:8
            "Ephesians_4_29",            // Ephesians 4:29
            "Ephesians_4_32",            // Ephesians 4:32
            "Ephesians_5_1",             // Ephesians 5:1
            "Ephesians_6_1",             // Ephesians 6:1
            "Leviticus_19_11",           // Leviticus 19:11
            "Numbers_23_19",             // Numbers 23:19
            "Psalms_96_2",               // Psalm 96:2
            "Psalms_119_9",              // Psalm 119:9
            "Psalms_119_11",             // Psalm 119:11
            "Psalms_147_5",              // Psalm 147:5
            "Proverbs_3_5",              // Proverbs 3:5
            "Proverbs_3_9",              // Proverbs 3:9
            "Isaiah_53_6",               // Isaiah 53:6
            "Lamentations_3_22",         // Lamentations 3:22
            "Matthew_1_21",              // Matthew 1:21
            "Matthew_4_19",              // Matthew 4:19
            "Matthew_5_11",              // Matthew 5:11
            "Matthew_5_12",              // Matthew 5:12
            "Matthew_6_33",              // Matthew 6:33
            "Matthew_7_13",              // Matthew 7:13
            "Matthew_12_30",             // Matthew 12:30
            "Matthew_16_24",             // Matthew 16:24
            "Matthew_18_20",             // Matthew 18:20
            "Matthew_28_19",             // Matthew 28:19
            "Mark_10_45",                // Mark 10:45
            "Mark_16_15",                // Mark 16:15
            "Luke_6_35",                 // Luke 6:35
            "Luke_9_23",                 // Luke 9:23
            "Luke_11_28",                // Luke 11:28
            "Luke_12_15",                // Luke 12:15
            "Luke_16_10",                // Luke 16:10
            "John_1_12",                 // John 1:12
            "John_3_36",                 // John 3:36
            "John_5_24",                 // John 5:24
            "John_14_6",                 // John 14:6
            "John_14_21",                // John 14:21
            "John_15_7",                 // John 15:7
            "John_17_17",                // John 17:17
            "John_20_31",                // John 20:31
            "Acts_4_12",                 // Acts 4:12
            "Acts_24_16",                // Acts 24:16
            "Romans_5_1",                // Romans 5:1
            "Romans_5_8",                // Romans 5:8
            "Romans_5_12",               // Romans 5:12
            "Romans_6_14",               // Romans 6:14
            "Romans_8_1",                // Romans 8:1
            "Romans_10_13",              // Romans 10:13
            "Romans_10_17",              // Romans 10:17
            "Romans_11_6",               // Romans 11:6
            "Romans_13_1",               // Romans 13:1
            "Romans_15_7",               // Romans 15:7
            "John_1_1",                  // John 1:1

            "Genesis_1_1",               // Genesis 1:1
            "Genesis_1_26",              // Genesis 1:26
            "Genesis_1_27",              // Genesis 1:27
            "Genesis_1_28",              // Genesis 1:28
            "Genesis_3_15",              // Genesis 3:15
            "Genesis_12_3",              // Genesis 12:3
            "Genesis_50_19",             // Genesis 50:19
            "Genesis_50_20",             // Genesis 50:20
            "Exodus_15_26",              // Exodus 15:26
            "Exodus_20_3",               // Exodus 20:3
            "Exodus_20_4",               // Exodus 20:4
            "Exodus_20_7",               // Exodus 20:7
            "Exodus_20_8",               // Exodus 20:8
            "Exodus_20_12",              // Exodus 20:12
            "Exodus_20_13",              // Exodus 20:13
            "Exodus_20_14",              // Exodus 20:14
            "Exodus_20_15",              // Exodus 20:15
            "Exodus_20_16",              // Exodus 20:16
            "Exodus_20_17",              // Exodus 20:17

            "Zechariah_4_6",             // Zechariah 4:6
            "Daniel_3_16",               // Daniel 3:16
            "Daniel_3_17",               // Daniel 3:17
            "Daniel_3_18",               // Daniel 3:18
            "Daniel_12_2",               // Daniel 12:2
            "Daniel_12_3",               // Daniel 12:3
            "Ezekiel_18_4",              // Ezekiel 18:4
            "Ezekiel_18_14",             // Ezekiel 18:14
            "Ezekiel_18_18",             // Ezekiel 18:18
            "Ezekiel_18_19",             // Ezekiel 18:19
            "Ezekiel_18_20",             // Ezekiel 18:20
            "Ezekiel_22_30",             // Ezekiel 22:30
            "Ezekiel_33_11",             // Ezekiel 33:11
            "Jeremiah_10_2",             // Jeremiah 10:2
            "Jeremiah_13_23",            // Jeremiah 13:23
            "Jeremiah_15_16",            // Jeremiah 15:16
            "Jeremiah_17_7",             // Jeremiah 17:7
            "Jeremiah_17_8",             // Jeremiah 17:8
            "Jeremiah_17_9",             // Jeremiah 17:9
            "Jeremiah_18_7",             // Jeremiah 18:7
            "Jeremiah_18_8",             // Jeremiah 18:8
            "Jeremiah_18_9",             // Jeremiah 18:9
            "Jeremiah_18_10",            // Jeremiah 18:10
            "Jeremiah_20_9",             // Jeremiah 20:9
            "Jeremiah_23_29",            // Jeremiah 23:29
            "Jeremiah_29_13",            // Jeremiah 29:13
            "Jeremiah_31_3",             // Jeremiah 31:3
            "Jeremiah_32_27",            // Jeremiah 32:27
            "Jeremiah_33_3",             // Jeremiah 33:3
            "Ecclesiastes_5_2",          // Ecclesiastes 5:2
            "Ecclesiastes_5_4",          // Ecclesiastes 5:4
            "Ecclesiastes_5_5",          // Ecclesiastes 5:5
            "Ecclesiastes_5_10",         // Ecclesiastes 5:10
            "Ecclesiastes_7_9",          // Ecclesiastes 7:9
            "Ecclesiastes_12_1",         // Ecclesiastes 12:1
            "2 Peter_1_4",               // 2 Peter 1:4
            "2 Peter_1_5",               // 2 Peter 1:5
            "2 Peter_1_6",               // 2 Peter 1:6
            "2 Peter_1_7",               // 2 Peter 1:7
            "2 Peter_1_8",               // 2 Peter 1:8
            "2 Peter_1_19",              // 2 Peter 1:19
            "2 Peter_1_20",              // 2 Peter 1:20
            "2 Peter_1_21",              // 2 Peter 1:21
            "2 Peter_2_9",               // 2 Peter 2:9
            "2 Peter_2_10",              // 2 Peter 2:10
            "2 Peter_3_3",               // 2 Peter 3:3
            "2 Peter_3_4",               // 2 Peter 3:4
            "2 Peter_3_5",               // 2 Peter 3:5
            "2 Peter_3_6",               // 2 Peter 3:6
            "2 Peter_3_9",               // 2 Peter 3:9
            "2 Peter_3_10",              // 2 Peter 3:10
            "2 Peter_3_11",              // 2 Peter 3:11
            "2 Peter_3_12",              // 2 Peter 3:12
            "2 Peter_3_13",              // 2 Peter 3:13
            "2 Peter_3_17",              // 2 Peter 3:17
            "2 Peter_3_18",              // 2 Peter 3:18
            "James_4_6",                 // James 4:6
            "James_4_8",                 // James 4:8
            "James_4_10",                // James 4:10
            "James_4_14",                // James 4:14
            "James_4_17",                // James 4:17
            "James_5_7",                 // James 5:7
            "James_5_8",                 // James 5:8
            "James_5_12",                // James 5:12
            "James_5_13",                // James 5:13
            "James_5_14",                // James 5:14
            "James_5_15",                // James 5:15
            "James_5_16",                // James 5:16
            "Philemon_1_4",              // Philemon 1:4
            "Philemon_1_5",              // Philemon 1:5
            "Galatians_5_16",            // Galatians 5:16
            "Galatians_5_17",            // Galatians 5:17
            "Galatians_5_22",            // Galatians 5:22
            "Galatians_5_23",            // Galatians 5:23
            "Galatians_6_1",             // Galatians 6:1
            "Galatians_6_2",             // Galatians 6:2
            "Galatians_6_7",             // Galatians 6:7
            "Galatians_6_8",             // Galatians 6:8
            "Galatians_6_9",             // Galatians 6:9
            "Galatians_6_10",            // Galatians 6:10
            "Galatians_6_14",            // Galatians 6:14

            "Leviticus_17_11",           // Leviticus 17:11
            "Numbers_32_23",             // Numbers 32:23
            "Deuteronomy_6_4",           // Deuteronomy 6:4
            "Deuteronomy_6_5",           // Deuteronomy 6:5
            "Deuteronomy_6_6",           // Deuteronomy 6:6
            "Deuteronomy_6_7",           // Deuteronomy 6:7
            "Deuteronomy_33_27",         // Deuteronomy 33:27
            "Joshua_1_8",                // Joshua 1:8
            "1 Samuel_15_22",            // 1 Samuel 15:22
            "1 Samuel_16_7",             // 1 Samuel 16:7
            "2 Samuel_7_25",             // 2 Samuel 7:25
            "2 Chronicles_7_14",         // 2 Chronicles 7:14
            "Job_13_15",                 // Job 13:15
            "Job_19_25",                 // Job 19:25
            "Job_19_26",                 // Job 19:26
            "Job_19_27",                 // Job 19:27
            "Job_23_10",                 // Job 23:10
            "Job_23_12",                 // Job 23:12
            "Job_31_1",                  // Job 31:1
            "Proverbs_31_5",             // Proverbs 31:5
            "Proverbs_31_10",            // Proverbs 31:10
            "Proverbs_31_30",            // Proverbs 31:30
            "Proverbs_25_11",            // Proverbs 25:11
            "Proverbs_27_1",             // Proverbs 27:1
            "Proverbs_27_2",             // Proverbs 27:2
            "Proverbs_27_5",             // Proverbs 27:5
            "Proverbs_27_6",             // Proverbs 27:6
            "Proverbs_27_12",            // Proverbs 27:12
            "Proverbs_27_17",            // Proverbs 27:17
            "Proverbs_28_13",            // Proverbs 28:13
            "Proverbs_28_20",            // Proverbs 28:20
            "Proverbs_29_1",             // Proverbs 29:1
            "Proverbs_29_2",             // Proverbs 29:2
            "Proverbs_29_15",            // Proverbs 29:15
            "Proverbs_29_17",            // Proverbs 29:17
            "Proverbs_30_5",             // Proverbs 30:5
            "Proverbs_31_4",             // Proverbs 31:4
            "Proverbs_22_7",             // Proverbs 22:7
            "Proverbs_22_8",             // Proverbs 22:8
            "Proverbs_22_15",            // Proverbs 22:15
            "Proverbs_23_4",             // Proverbs 23:4
            "Proverbs_23_5",             // Proverbs 23:5
            "Proverbs_23_13",            // Proverbs 23:13
            "Proverbs_23_14",            // Proverbs 23:14
            "Proverbs_23_22",            // Proverbs 23:22
            "Proverbs_23_29",            // Proverbs 23:29
            "Proverbs_23_30",            // Proverbs 23:30
            "Proverbs_23_31",            // Proverbs 23:31
            "Proverbs_23_32",            // Proverbs 23:32
            "Proverbs_23_33",            // Proverbs 23:33
            "Proverbs_23_34",            // Proverbs 23:34
            "Proverbs_23_35",            // Proverbs 23:35
            "Proverbs_24_10",            // Proverbs 24:10
            "Proverbs_24_11",            // Proverbs 24:11
            "Proverbs_24_12",            // Proverbs 24:12
            "Jude_1_8",                  // Jude 1:8
            "Jude_1_20",                 // Jude 1:20
            "Jude_1_21",                 // Jude 1:21
            "Jude_1_22",                 // Jude 1:22
            "Jude_1_23",                 // Jude 1:23
            "Jude_1_24",                 // Jude 1:24
            "Jude_1_25",                 // Jude 1:25
            "Titus_2_1",                 // Titus 2:1
            "Titus_2_2",                 // Titus 2:2
            "Titus_2_3",                 // Titus 2:3
            "Titus_2_4",                 // Titus 2:4
            "Titus_2_5",                 // Titus 2:5
            "Titus_2_6",                 // Titus 2:6
            "Titus_2_11",                // Titus 2:11
            "Titus_2_12",                // Titus 2:12
            "Titus_2_13",                // Titus 2:13
            "Titus_3_5",                 // Titus 3:5
            "Titus_3_8",                 // Titus 3:8
            "1 Timothy_1_15",            // 1 Timothy 1:15
            "1 Timothy_1_17",            // 1 Timothy 1:17
            "1 Timothy_1_19",            // 1 Timothy 1:19
            "1 Timothy_2_1",             // 1 Timothy 2:1
            "1 Timothy_2_2",             // 1 Timothy 2:2
            "1 Timothy_2_3",             // 1 Timothy 2:3
            "1 Timothy_2_4",             // 1 Timothy 2:4
            "1 Timothy_2_5",             // 1 Timothy 2:5
            "1 Timothy_2_6",             // 1 Timothy 2:6
            "1 Timothy_2_8",             // 1 Timothy 2:8
            "1 Timothy_2_9",             // 1 Timothy 2:9
            "1 Timothy_2_10",            // 1 Timothy 2:10
            "1 Timothy_2_11",            // 1 Timothy 2:11
            "1 Timothy_2_12",            // 1 Timothy 2:12
            "1 Timothy_2_13",            // 1 Timothy 2:13
            "1 Timothy_2_14",            // 1 Timothy 2:14
            "1 Timothy_3_1",             // 1 Timothy 3:1
            "1 Timothy_3_2",             // 1 Timothy 3:2
            "1 Timothy_3_3",             // 1 Timothy 3:3
            "1 Timothy_3_4",             // 1 Timothy 3:4
            "1 Timothy_3_5",             // 1 Timothy 3:5
            "1 Timothy_3_6",             // 1 Timothy 3:6
            "1 Timothy_6_7",             // 1 Timothy 6:7
            "1 Timothy_6_8",             // 1 Timothy 6:8
            "1 Timothy_6_9",             // 1 Timothy 6:9
            "1 Timothy_6_10",            // 1 Timothy 6:10
            "1 Timothy_6_11",            // 1 Timothy 6:11
            "1 Timothy_6_12",            // 1 Timothy 6:12
            "1 Timothy_6_16",            // 1 Timothy 6:16
            "1 Timothy_6_17",            // 1 Timothy 6:17
            "1 Timothy_6_18",            // 1 Timothy 6:18
            "1 Timothy_6_19",            // 1 Timothy 6:19
            "Malachi_2_14",               // Malachi 2:14
            "Malachi_2_15",               // Malachi 2:15
            "Malachi_2_16",               // Malachi 2:16
            "Malachi_3_8",                // Malachi 3:8
            "Malachi_3_9",                // Malachi 3:9
            "Colossians_1_9",             // Colossians 1:9
            "Colossians_1_10",            // Colossians 1:10
            "Colossians_1_11",            // Colossians 1:11
            "Colossians_1_12",            // Colossians 1:12
            "Colossians_1_13",            // Colossians 1:13
            "Colossians_1_14",            // Colossians 1:14
            "Colossians_1_16",            // Colossians 1:16
            "Colossians_1_17",            // Colossians 1:17
            "Colossians_1_18",            // Colossians 1:18
            "Colossians_1_21",            // Colossians 1:21
            "Colossians_1_22",            // Colossians 1:22
            "Colossians_2_6",             // Colossians 2:6
            "Colossians_2_7",             // Colossians 2:7
            "Colossians_2_8",             // Colossians 2:8
            "Colossians_2_9",             // Colossians 2:9
            "Colossians_2_10",            // Colossians 2:10
            "Colossians_2_16",            // Colossians 2:16
            "Colossians_2_17",            // Colossians 2:17
            "Colossians_3_1",             // Colossians 3:1
            "Colossians_3_2",             // Colossians 3:2
            "Colossians_3_16",            // Colossians 3:16
            "Colossians_3_17",            // Colossians 3:17
            "Colossians_3_18",            // Colossians 3:18
            "Colossians_3_19",            // Colossians 3:19
            "Colossians_3_20",            // Colossians 3:20
            "Colossians_3_21",            // Colossians 3:21
            "Colossians_3_22",            // Colossians 3:22
            "Colossians_3_23",            // Colossians 3:23
            "Colossians_3_24",            // Colossians 3:24
            "Colossians_4_2",             // Colossians 4:2
            "Colossians_4_3",             // Colossians 4:3
            "Colossians_4_4",             // Colossians 4:4
            "Colossians_4_5",             // Colossians 4:5
            "Colossians_4_6",             // Colossians 4:6
            "Colossians_4_12",            // Colossians 4:12
            "Colossians_4_13",            // Colossians 4:13
            "Colossians_4_17",            // Colossians 4:17
    };

}
