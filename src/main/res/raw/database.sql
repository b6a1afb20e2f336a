-- InfoAditivos database: built by Abatis on first use, one statement per ';' at a line's end.
CREATE TABLE categorias (
    _id INTEGER NOT NULL,
    codigo TEXT NOT NULL,
    `desc` TEXT NOT NULL,
    locale TEXT NOT NULL,
    PRIMARY KEY (_id, locale)
);

CREATE TABLE aditivos (
    _id INTEGER NOT NULL,
    codigo TEXT NOT NULL,
    nombreAditivo TEXT NOT NULL,
    otrosNombres TEXT,
    funcion TEXT,
    tipoOrigen TEXT,
    origen TEXT,
    productos TEXT,
    gluten INTEGER NOT NULL DEFAULT 0,
    urlDatos TEXT,
    locale TEXT NOT NULL,
    categoria INTEGER NOT NULL,
    ordenCategoria INTEGER NOT NULL,
    PRIMARY KEY (_id, locale)
);

INSERT INTO categorias VALUES
    (1, 'E100-E199', 'Colorantes', 'es'),
    (2, 'E200-E299', 'Conservantes', 'es'),
    (3, 'E300-E399', 'Antioxidantes', 'es'),
    (4, 'E400-E499', 'Espesantes, estabilizantes y emulgentes', 'es'),
    (5, 'E900-E999', 'Agentes de recubrimiento', 'es'),
    (6, 'E1400-E1499', 'Almidones modificados', 'es'),
    (1, 'E100-E199', 'Colours', 'en'),
    (2, 'E200-E299', 'Preservatives', 'en'),
    (3, 'E300-E399', 'Antioxidants', 'en'),
    (4, 'E400-E499', 'Thickeners, stabilisers and emulsifiers', 'en'),
    (5, 'E900-E999', 'Glazing agents', 'en'),
    (6, 'E1400-E1499', 'Modified starches', 'en');

INSERT INTO aditivos VALUES
    (1, 'E100', 'Curcumina', 'Cúrcuma', 'Colorante amarillo', 'v', 'Rizoma de la cúrcuma', 'Curry, mostaza, quesos', 0, NULL, 'es', 1, 1),
    (2, 'E102', 'Tartracina', 'Amarillo 5', 'Colorante amarillo', 's', 'Colorante azoico de síntesis', 'Refrescos, golosinas, postres', 0, NULL, 'es', 1, 2),
    (3, 'E120', 'Cochinilla', 'Ácido carmínico, carmín', 'Colorante rojo', 'a', 'Insecto Dactylopius coccus', 'Yogures, embutidos, bebidas', 0, NULL, 'es', 1, 3),
    (3, 'E120', 'Cochineal', 'Carminic acid, carmine', 'Red colour', 'a', 'Dactylopius coccus insect', 'Yoghurts, sausages, drinks', 0, NULL, 'en', 1, 3),
    (4, 'E150a', 'Caramelo natural', 'Caramelo simple', 'Colorante marrón', 'v', 'Azúcares calentados, a veces de trigo o cebada', 'Refrescos de cola, salsas, cerveza', 1, NULL, 'es', 1, 4),
    (5, 'E160a', 'Carotenos', 'Betacaroteno', 'Colorante naranja', 'vs', 'Zanahoria y algas, o síntesis', 'Margarinas, zumos, quesos', 0, NULL, 'es', 1, 5),
    (6, 'E171', 'Dióxido de titanio', 'Blanco de titanio', 'Colorante blanco', 'm', 'Mineral ilmenita', 'Chicles, confitería', 0, NULL, 'es', 1, 6),
    (7, 'E200', 'Ácido sórbico', NULL, 'Conservante', 's', 'Síntesis química', 'Quesos, panes, vinos', 0, NULL, 'es', 2, 1),
    (8, 'E252', 'Nitrato potásico', 'Salitre', 'Conservante', 'm', 'Mineral o síntesis', 'Embutidos, jamón curado', 0, NULL, 'es', 2, 2),
    (9, 'E300', 'Ácido ascórbico', 'Vitamina C', 'Antioxidante', 'vs', 'Fermentación de glucosa o síntesis', 'Zumos, conservas, cárnicos', 0, NULL, 'es', 3, 1),
    (9, 'E300', 'Ascorbic acid', 'Vitamin C', 'Antioxidant', 'vs', 'Glucose fermentation or synthesis', 'Juices, preserves, meat products', 0, NULL, 'en', 3, 1),
    (10, 'E322', 'Lecitinas', 'Fosfatidilcolina', 'Emulgente y antioxidante', 'pa', 'Soja, girasol o yema de huevo', 'Chocolate, margarina, bollería', 0, NULL, 'es', 3, 2),
    (11, 'E471', 'Mono- y diglicéridos de ácidos grasos', 'Monoestearato de glicerilo', 'Emulgente', 'pa', 'Grasas vegetales o animales', 'Pan de molde, helados, margarina', 0, NULL, 'es', 4, 2),
    (12, 'E412', 'Goma guar', NULL, 'Espesante', 'v', 'Semilla de guar', 'Salsas, helados, sopas', 0, NULL, 'es', 4, 1),
    (13, 'E901', 'Cera de abejas', 'Cera blanca y amarilla', 'Agente de recubrimiento', 'a', 'Panales de abejas', 'Fruta fresca, caramelos, chicles', 0, NULL, 'es', 5, 1),
    (14, 'E904', 'Goma laca', 'Shellac', 'Agente de recubrimiento', 'a', 'Secreción del insecto Kerria lacca', 'Grageas, fruta, caramelos', 0, NULL, 'es', 5, 2),
    (15, 'E1404', 'Almidón oxidado', NULL, 'Espesante', 'v', 'Almidón de maíz, patata o trigo', 'Salsas, sopas, postres', 1, NULL, 'es', 6, 1);
