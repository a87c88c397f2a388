CREATE TABLE questions (id INTEGER PRIMARY KEY, practice_set_id INTEGER NOT NULL, question_number INTEGER NOT NULL, question TEXT NOT NULL, option_a TEXT, option_b TEXT, option_c TEXT, option_d TEXT, answer TEXT, solution TEXT);
INSERT INTO questions VALUES (NULL, 1, 1, 'मानव शरीर की सबसे बड़ी ग्रंथि कौन-सी है?', 'यकृत', 'अग्न्याशय', 'थायरॉइड', 'पीयूष ग्रंथि', 'A', 'यकृत (लिवर) मानव शरीर की सबसे बड़ी ग्रंथि है।');
INSERT INTO questions VALUES (NULL, 1, 2, 'कोशिका का ऊर्जा गृह किसे कहा जाता है?', 'केंद्रक', 'माइटोकॉन्ड्रिया', 'राइबोसोम', 'गॉल्जी काय', 'B', 'माइटोकॉन्ड्रिया में ATP बनता है।');
INSERT INTO questions VALUES (NULL, 1, 3, 'रक्त का थक्का जमाने में कौन-सा विटामिन सहायक होता है?', 'विटामिन A', 'विटामिन C', 'विटामिन K', 'विटामिन D', 'C', 'विटामिन K रक्त के थक्का बनने में सहायक है।');
INSERT INTO questions VALUES (NULL, 1, 4, 'वयस्क मनुष्य के शरीर में कुल कितनी हड्डियाँ होती हैं?', '206', '208', '212', '300', 'A', 'वयस्क मनुष्य में 206 हड्डियाँ होती हैं।');
INSERT INTO questions VALUES (NULL, 1, 5, 'पौधों में प्रकाश संश्लेषण किस कोशिकांग में होता है?', 'माइटोकॉन्ड्रिया', 'हरितलवक', 'रिक्तिका', 'केंद्रक', 'B', 'हरितलवक (क्लोरोप्लास्ट) में पर्णहरित होता है।');
INSERT INTO questions VALUES (NULL, 1, 6, 'इंसुलिन का स्राव किस अंग से होता है?', 'यकृत', 'वृक्क', 'प्लीहा', 'अग्न्याशय', 'D', 'अग्न्याशय की बीटा कोशिकाएँ इंसुलिन बनाती हैं।');
